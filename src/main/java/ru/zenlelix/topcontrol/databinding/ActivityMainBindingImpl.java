/*
 * Fills the main activity binding. Its one view-model value, a Boolean LiveData, sets the
 * visibility of two containers from opposite values: true for one is false for the other. The
 * toolbar type is forwarded to the included toolbar binding. Setters and LiveData callbacks set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings takes and clears those
 * bits, updates only the affected views, then runs the toolbar's own bindings.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The bits of mDirtyFlags are: 0x1 toolbar binding changed, 0x2 progress LiveData, 0x4 toolbar
 * type, 0x8 view model, 0x10 full rebind.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. The app bar in slot 1 includes the toolbar layout, whose binding
        // fills slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {ru.zenlelix.topcontrol.R.layout.toolbar});
        // The navigation view and footer are looked up by id into slots 5 and 6. Unlike slots 0 to
        // 3, they are not untagged in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.nav_view, 5);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.navigation_footer, 6);
    }
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: field 0 is the toolbar and field 1 is the progress LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.navigation.NavigationView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[4]
            );
        this.appBar.setTag(null);
        this.drawerLayout.setTag(null);
        this.mainContainer.setTag(null);
        this.progressContainer.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass reads the progress value and sets the
        // toolbar type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        }
        else if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.main.viewmodels.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in mask 0x1a, so the next pass re-reads and re-registers the new view model's
     * progress LiveData.
     */
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.main.viewmodels.MainViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelNeedShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1. No mask in executeBindings tests that bit, so the resulting pass
     * only runs executeBindingsOn on the toolbar.
     */
    private boolean onChangeToolbar(ru.zenlelix.topcontrol.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x2, after which executeBindings recomputes both container visibilities.
     */
    private boolean onChangeViewmodelNeedShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelNeedShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelNeedShowProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNeedShowProgress = null;
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType = mToolbarType;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNeedShowProgressGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNeedShowProgressGetValueViewsGONEViewsVISIBLE = false;
        ru.zenlelix.topcontrol.ui.main.viewmodels.MainViewModel viewmodel = mViewmodel;

        // For example, when the LiveData holds true, the progress flag is true and its negation
        // false, so progressContainer gets the converted true and mainContainer the converted
        // false. A null value or a null view model unboxes to false, which gives the reverse.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.NeedShowProgress
                    viewmodelNeedShowProgress = viewmodel.getNeedShowProgress();
                }
                updateLiveDataRegistration(1, viewmodelNeedShowProgress);


                if (viewmodelNeedShowProgress != null) {
                    // read viewmodel.NeedShowProgress.getValue()
                    viewmodelNeedShowProgressGetValue = viewmodelNeedShowProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.NeedShowProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelNeedShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNeedShowProgressGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.NeedShowProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelNeedShowProgressGetValueViewsGONEViewsVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelNeedShowProgressGetValue);
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            this.mainContainer.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelNeedShowProgressGetValueViewsGONEViewsVISIBLE));
            this.progressContainer.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelNeedShowProgressGetValue));
        }
        // 0x14 is the toolbar-type bit or the full-rebind bit.
        if ((dirtyFlags & 0x14L) != 0) {
                toolbar.setToolbarType(ToolbarType);
        }
        // Runs the toolbar's own pending bindings last, after its type has been pushed.
        executeBindingsOn(toolbar);
    }
}
