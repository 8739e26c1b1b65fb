/*
 * Implements the position-picking binding. It keeps a bit set of dirty flags and marks bits when
 * the view model, the toolbar type or the view model's state LiveData changes. On the next rebind
 * it turns the current state into the visibility of the refresh button, the centre marker and the
 * progress bar. Setters and LiveData callbacks only set bits and request a rebind; executeBindings
 * later takes and clears the bits under the lock and updates only the views whose inputs changed.
 * The included toolbar binding is invalidated, given the lifecycle owner and executed together
 * with this one.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfilePickPositionViewModel;
import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

public class ActivityProfilePickPositionBindingImpl extends ActivityProfilePickPositionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the bindings array filled by mapBindings: 0 root container, 1 linear
        // layout hosting the toolbar include, 2 progress bar, 3 centre marker, 4 refresh button, 5
        // toolbar binding, 6 map view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The map view has an id but no bound expression, so it is located by that id at slot 6.
        sViewsWithIds.put(R.id.map_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityProfilePickPositionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityProfilePickPositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 gives observable slots 0 (toolbar) and 1 (viewmodel.state), which match the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[5]
            );
        // The tags that mapBindings used to find the bound views are cleared once the views have
        // been captured.
        this.fabRefreshLocation.setTag(null);
        this.mapContainerFullscreen.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.profileMapCenterMarker.setTag(null);
        this.profileMapFullscreenProgress.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. With the view model still null, the state is null, so the
        // refresh button is shown and the progress bar and marker are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit: it belongs to both masks tested in executeBindings
                // (0x16 and 0x18), so this single assignment forces every view update.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit or the toolbar binding has work
        // of its own.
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
        // Ids 4 and 6 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfilePickPositionViewModel) variable);
        }
        else if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfilePickPositionViewModel Viewmodel) {
        // Only bit 0x4 is set here; the old state LiveData stays observed until executeBindings
        // re-registers slot 1 against the new view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // Dispatches by observable slot as numbered in the constructor; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelState((androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfilePickPositionViewModel.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ru.zenlelix.topcontrol.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelState(androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfilePickPositionViewModel.State> Viewmodel_State, int fieldId) {
        // Only a whole-value change (fieldId 0) sets bit 0x2. That bit belongs to mask 0x16, so
        // all three visibilities are recomputed on the next pass.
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
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfilePickPositionViewModel viewmodel = mViewmodel;
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;
        MutableLiveData<ProfilePickPositionViewModel.State> viewmodelState = null;
        ProfilePickPositionViewModel.State viewmodelStateGetValue = null;
        boolean viewmodelStateNotLoading = false;
        boolean viewmodelStateLoading = false;
        boolean viewmodelStateManualMove = false;
        boolean viewmodelStateManualEdit = false;
        boolean centerMarkerVisible = false;

        // Runs when the state LiveData, the view model or the catch-all bit has changed.
        if ((dirtyFlags & 0x16L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.state
                    viewmodelState = viewmodel.getState();
                }
            // Re-points observer slot 1 at the current view model's state; with a null view model
            // the slot observes nothing.
            updateLiveDataRegistration(1, viewmodelState);

                if (viewmodelState != null) {
                    // read viewmodel.state.getValue()
                    viewmodelStateGetValue = viewmodelState.getValue();
                }

                    // A null state value counts as neither loading nor a manual mode, so
                    // notLoading is true and the other two flags are false.
                    viewmodelStateNotLoading = viewmodelStateGetValue != ProfilePickPositionViewModel.State.LOADING;
                    viewmodelStateLoading = viewmodelStateGetValue == ProfilePickPositionViewModel.State.LOADING;
                    viewmodelStateManualMove = viewmodelStateGetValue == ProfilePickPositionViewModel.State.MANUAL_MOVE;
            if((dirtyFlags & 0x16L) != 0) {
                if(viewmodelStateManualMove) {
                        // 0x40 and 0x20 are local bits for the MANUAL_MOVE branch. Only 0x20 leads
                        // to the MANUAL_EDIT comparison below, since MANUAL_MOVE already makes the
                        // marker visible.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                    // Example: state MANUAL_EDIT gives manualMove false, so 0x20 is set and
                    // manualEdit becomes true, showing the marker. State LOADING leaves both
                    // false, which hides the marker and the refresh button and shows the progress
                    // bar.
                    viewmodelStateManualEdit = viewmodelStateGetValue == ProfilePickPositionViewModel.State.MANUAL_EDIT;
        }
        if ((dirtyFlags & 0x16L) != 0) {
                // the center marker is shown while the position is moved or edited manually
                centerMarkerVisible = viewmodelStateManualMove ? true : viewmodelStateManualEdit;
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // Each boolean is turned into a visibility value by
            // DataBinderKt.convertBooleanToVisibility.
            this.fabRefreshLocation.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelStateNotLoading));
            this.profileMapCenterMarker.setVisibility(DataBinderKt.convertBooleanToVisibility(centerMarkerVisible));
            this.profileMapFullscreenProgress.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelStateLoading));
        }
        // The toolbar type is pushed into the included binding only when it changed (0x8) or on a
        // full invalidate (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setToolbarType(toolbarType);
        }
        // The toolbar's own pending bindings run in the same pass, after this binding's views are
        // updated.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: toolbar
        0x2L: viewmodel.state
        0x4L: viewmodel
        0x8L: toolbarType
        0x10L: null
        0x20L: state is not MANUAL_MOVE
        0x40L: state is MANUAL_MOVE
    */
}
