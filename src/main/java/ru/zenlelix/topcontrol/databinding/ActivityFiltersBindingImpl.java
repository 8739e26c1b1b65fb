/*
 * Binds the filters screen layout to its variables and routes the screen's three image-button
 * clicks to the view model. The constructor resolves views into a 13-slot array through
 * mapBindings and the static tables, and it creates the click callbacks once. Each setter stores a
 * value, sets a dirty bit and requests a rebind. executeBindings takes and clears the dirty mask,
 * pushes the toolbar type into the nested toolbar binding and attaches listeners. Clicks reach
 * _internalCallbackOnClick by source id, which reads the view model at click time.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;

public class ActivityFiltersBindingImpl extends ActivityFiltersBinding implements ru.zenlelix.topcontrol.generated.callback.OnClickListener.Listener {

    /**
     * Layout includes: root slot 0 holds one "toolbar" include, and that include's binding lands
     * in slot 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5–12; slots 0–4 are filled by other means (root, tagged views,
     * include), not by this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Dirty bit mask; starting at -1 marks every bit dirty before the first bind. Bits are 0x1
     * toolbar, 0x2 toolbarType, 0x4 viewmodel and 0x8 one-time setup.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback wraps this binding with a source id (mCallback11→1, 12→2, 13→3) that
     * _internalCallbackOnClick switches on.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    @NonNull
    private final android.view.View.OnClickListener mCallback13;
    @NonNull
    private final android.view.View.OnClickListener mCallback11;

    static {
        // The slot count of 13 must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{4}, new int[]{ru.zenlelix.topcontrol.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filters_container, 5);
        sViewsWithIds.put(R.id.llContainer, 6);
        sViewsWithIds.put(R.id.tv_filters_sort_title, 7);
        sViewsWithIds.put(R.id.rg_filters_type, 8);
        sViewsWithIds.put(R.id.rb_time_add, 9);
        sViewsWithIds.put(R.id.rb_time_end, 10);
        sViewsWithIds.put(R.id.rb_critical, 11);
        sViewsWithIds.put(R.id.rb_distance, 12);
    }

    public ActivityFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all views once, then hands the array to the private constructor, which casts
        // each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves a single observed slot, id 0, for the toolbar
        // binding. The casts follow the superclass parameter order, so bindings[1..3] are the
        // clear, ascending and descending image views.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.RadioGroup) bindings[8]
                , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        // Tags used to locate these views are cleared once the views are resolved.
        this.ivFiltersTypeClear.setTag(null);
        this.ivSortAscending.setTag(null);
        this.ivSortDescending.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 2);
        mCallback13 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 3);
        mCallback11 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 1);
        // Called last so the first binding pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only 0x8. That bit passes both the listener test
            // (0x8) and the toolbar-type test (0xa), so a full invalidate rewires listeners and
            // re-pushes the toolbar type.
            mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so its own views rebind on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's mask is nonzero or the toolbar binding still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the two ids its setters announce through notifyPropertyChanged. Other ids
        // return false, and a value of the wrong type fails on the cast.
        if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        } else if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.filters.viewmodels.FiltersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 falls inside the 0xa test in executeBindings, so the new type reaches the toolbar on
     * the next pass.
     */
    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is not tested in executeBindings. The view model is only read when a click arrives.
     */
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.filters.viewmodels.FiltersViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Forwarded so the toolbar binding observes with the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar binding. Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to the whole-object change id and sets 0x1. No branch tests 0x1, but
     * executeBindings always runs the toolbar's bindings anyway.
     */
    private boolean onChangeToolbar(ru.zenlelix.topcontrol.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == ru.zenlelix.topcontrol.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapping the mask under the lock means changes made during this pass set fresh bits for
        // the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;
        ru.zenlelix.topcontrol.ui.filters.viewmodels.FiltersViewModel viewmodel = mViewmodel;

        // 0x8 comes only from the initial -1 or from invalidateAll, so listeners are set once per
        // full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivFiltersTypeClear.setOnClickListener(mCallback11);
            this.ivSortAscending.setOnClickListener(mCallback12);
            this.ivSortDescending.setOnClickListener(mCallback13);
        }
        // 0xa is 0x8|0x2: a full invalidate or a toolbar type change.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setToolbarType(toolbarType);
        }
        // Runs unconditionally after this binding's own updates, so toolbar changes flagged
        // through 0x1 are applied here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        ru.zenlelix.topcontrol.ui.filters.viewmodels.FiltersViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;


        // Id 1 clears filters, 2 sets ascending order and 3 sets descending order. With no view
        // model set, or with an unknown id, the click does nothing.
        switch (sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onClearFilters();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.setFilterOrderAscending();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.setFilterOrderDescending();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): toolbarType
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
