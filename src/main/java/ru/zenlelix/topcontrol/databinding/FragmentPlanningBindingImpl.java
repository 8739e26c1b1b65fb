/*
 * Drives the planning screen, where the only bound value is the toolbar type, passed into the
 * included toolbar binding. setToolbarType marks a dirty bit and requests a rebind.
 * executeBindings copies the type into the toolbar when that bit or the full-invalidate bit is
 * set, then runs the toolbar's own bindings. The view model is only stored, as no expression here
 * reads it.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;

public class FragmentPlanningBindingImpl extends FragmentPlanningBinding{

    /**
     * Slot 0, the root, holds one include named toolbar, inflated from R.layout.toolbar, whose
     * binding goes to slot 1 of the 5 slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views that mapBindings places in slots 2 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager_planning, 2);
        sViewsWithIds.put(R.id.view_tab_tasks, 3);
        sViewsWithIds.put(R.id.tab_tasks, 4);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    // Dirty notifier
    private long mDirtyFlags = -1L;

    public FragmentPlanningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPlanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar, as id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[1]
            , (ru.zenlelix.topcontrol.ui.common.view.ViewPagerFixed) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone gives a full pass, because the only mask in executeBindings, 0xc,
                // contains it.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately.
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
        // Uses the same ids as the paper-template login binding: 4 for the view model and 6 for
        // the toolbar type; any other id returns false.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel) variable);
        }
        else if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel Viewmodel) {
        // Only stores the reference: it sets no dirty bit, sends no notification and schedules no
        // rebind, so setting it changes no view.
        this.mViewmodel = Viewmodel;
    }
    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            // Bit 0x4 falls within mask 0xc, so the next pass copies the type into the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ru.zenlelix.topcontrol.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Bit 0x1 is not in mask 0xc, so it only makes hasPendingBindings true. The toolbar itself
        // is still bound by executeBindingsOn, which runs on every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a change arriving during the
        // pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;

        // For example, after setToolbarType the bits are 0x4, and 0x4 & 0xc is non-zero, so the
        // toolbar gets the type. A toolbar-only change (0x1) skips this step.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setToolbarType(toolbarType);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 2 (0x4L): toolbarType
        flag 3 (0x8L): null
    flag mapping end*/
}
