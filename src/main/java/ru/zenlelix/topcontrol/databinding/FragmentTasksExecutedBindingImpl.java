/*
 * Binds the executed-tasks screen to a TasksExecutedViewModel and a ToolbarType. The view model's
 * loading LiveData drives the refresh spinner of the swipe-refresh layout, and the toolbar type is
 * passed to the included toolbar binding. Setters and the LiveData observer set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears the bits, updates only
 * what they cover, and runs the toolbar's own pass.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTasksExecutedBindingImpl extends FragmentTasksExecutedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the swipe-refresh layout, 2 the included toolbar and 3 the
        // list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {ru.zenlelix.topcontrol.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is found by its id rather than by a tag, so the constructor does not clear its
        // tag.
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.rv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTasksExecutedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTasksExecutedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: the loading LiveData in slot 0 and the toolbar in slot 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.srl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks that executeBindings tests (0x19 and 0x14), so
                // everything is refreshed.
                mDirtyFlags = 0x10L;
        }
        // The toolbar binds its own views, so it is invalidated separately.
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
        // Id 6 routes to setToolbarType and id 4 to setViewmodel; any other id returns false.
        if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        }
        else if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.tasks_executed.viewmodels.TasksExecutedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            // 0x4 is only in the 0x14 mask, so this rebinds just the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.tasks_executed.viewmodels.TasksExecutedViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 is in the 0x19 mask, so a new view model re-registers the loading observer and
            // re-reads the value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner for its LiveData observation.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the slot given to updateLiveDataRegistration, and case 1 is the included
        // toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLoadingLiveData((ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData) object, fieldId);
            case 1 :
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLoadingLiveData(ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData ViewmodelLoadingLiveData, int fieldId) {
        // Only a whole-value change (fieldId 0) marks bit 0x1 for rebinding; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ru.zenlelix.topcontrol.databinding.ToolbarBinding Toolbar, int fieldId) {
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
            // Copies and clears under the lock, so changes that arrive mid-pass wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;
        ru.zenlelix.topcontrol.ui.tasks_executed.viewmodels.TasksExecutedViewModel viewmodel = mViewmodel;
        ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData viewmodelLoadingLiveData = null;
        java.lang.Boolean viewmodelLoadingLiveDataValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingLiveDataValue = false;

        // 0x19 covers a loading change, a new view model and full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.loadingLiveData
                    viewmodelLoadingLiveData = viewmodel.getLoadingLiveData();
                }
            // Moves observer slot 0 to the current loading LiveData, or clears it when the view
            // model is null.
            updateLiveDataRegistration(0, viewmodelLoadingLiveData);


                if (viewmodelLoadingLiveData != null) {
                    // read viewmodel.loadingLiveData.getValue()
                    viewmodelLoadingLiveDataValue = viewmodelLoadingLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.loadingLiveData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoadingLiveDataValue);
        }
        // Example: a null view model or a null loading value unboxes to false, so refreshing is
        // turned off.
        if ((dirtyFlags & 0x19L) != 0) {

            this.srl.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingLiveDataValue);
        }
        // 0x14 covers a new toolbar type and full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {

            this.toolbar.setToolbarType(toolbarType);
        }
        // The toolbar's pending bindings run after its type has been set above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
