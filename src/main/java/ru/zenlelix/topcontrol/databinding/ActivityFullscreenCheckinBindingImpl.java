/*
 * Binds the fullscreen check-in layout to its view model's state LiveData and to the toolbar type.
 * Setters, LiveData changes and the toolbar binding set bits in mDirtyFlags. executeBindings takes
 * and clears the mask, re-registers observation of the state, and derives three visibilities from
 * the state value: center marker for MANUAL_MOVE or MANUAL_EDIT, progress bar for LOADING, refresh
 * button otherwise. A refresh click reaches onRefreshButtonClicked through the single callback.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView;
import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

public class ActivityFullscreenCheckinBindingImpl extends ActivityFullscreenCheckinBinding implements ru.zenlelix.topcontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 toolbar, 0x2 state LiveData, 0x4 toolbarType, 0x8 viewmodel, 0x10 setup; -1 makes
     * the first pass update everything.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Wraps this binding with source id 1 and is attached to the refresh button.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback19;

    static {
        // 7 slots: the toolbar include sits in slot 1 (the LinearLayout) and its binding lands in
        // slot 5. Only the map view is found by id, at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{5}, new int[]{ru.zenlelix.topcontrol.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 6);
    }

    public ActivityFullscreenCheckinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityFullscreenCheckinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: id 0 is the toolbar binding and id 1 is the view model's state
        // LiveData.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ProgressBar) bindings[2]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (OsmClickableMapView) bindings[6]
                , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[5]
        );
        this.checkInCenterMarker.setTag(null);
        this.checkInFullscreenProgress.setTag(null);
        this.fabRefreshLocation.setTag(null);
        this.mapContainerFullscreen.setTag(null);
        // Parent LinearLayout of the toolbar include; kept only so its tag can be cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside both 0x1a and 0x14, so a full invalidate re-evaluates the state
            // visibilities, the click listener and the toolbar type.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only ids 6 and 4 are accepted, the ones the setters pass to notifyPropertyChanged.
        // Anything else returns false.
        if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        } else if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x4 is tested through the 0x14 mask.
     */
    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * 0x8 is part of 0x1a, so a new view model makes the next pass re-read its state and observe
     * the new LiveData.
     */
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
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
            case 0:
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
            // Slot 1 is whatever LiveData executeBindings last registered with
            // updateLiveDataRegistration(1, ...).
            case 1:
                return onChangeViewmodelState((androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel.State>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ru.zenlelix.topcontrol.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == ru.zenlelix.topcontrol.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new LiveData value sets 0x2, which triggers the visibility branch through 0x1a.
     */
    private boolean onChangeViewmodelState(androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel.State> ViewmodelState, int fieldId) {
        if (fieldId == ru.zenlelix.topcontrol.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;
        ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel viewmodel = mViewmodel;
        boolean viewmodelStateLoadingJavaLangObjectNull = false;
        boolean viewmodelStateLoadingJavaLangObjectNotNull = false;
        boolean viewmodelStateManualMove = false;
        androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel.State> viewmodelState = null;
        ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel.State viewmodelStateGetValue = null;

        // 0x1a is 0x10|0x8|0x2: setup, view model replaced or state value changed.
        if ((dirtyFlags & 0x1aL) != 0) {
            // With no view model, viewmodelState stays null.
            if (viewmodel != null) {
                // read viewmodel.state
                viewmodelState = viewmodel.getState();
            }
            // Points observed slot 1 at the current LiveData so later value changes reach
            // onChangeViewmodelState.
            updateLiveDataRegistration(1, viewmodelState);


            // A null LiveData or a null value leaves viewmodelStateGetValue null. null != LOADING,
            // so the refresh button shows, and the progress bar and marker are hidden.
            if (viewmodelState != null) {
                // read viewmodel.state.getValue()
                viewmodelStateGetValue = viewmodelState.getValue();
            }

            // viewmodel.state.getValue() != ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel.State.LOADING
            viewmodelStateLoadingJavaLangObjectNull = (viewmodelStateGetValue) != (ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel.State.LOADING);
            // viewmodel.state.getValue() == ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel.State.LOADING
            viewmodelStateLoadingJavaLangObjectNotNull = (viewmodelStateGetValue) == (ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel.State.LOADING);
            // viewmodel.state.getValue() == ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel.State.MANUAL_MOVE
            viewmodelStateManualMove = (viewmodelStateGetValue) == (ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel.State.MANUAL_MOVE);
            // Records a derived bit only in the local copy: 0x40 for MANUAL_MOVE, otherwise 0x20,
            // which allows the MANUAL_EDIT test below. These bits are never stored in mDirtyFlags.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewmodelStateManualMove) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        // MANUAL_EDIT is only checked when the state is not MANUAL_MOVE
        boolean viewmodelManualEdit = (dirtyFlags & 0x20L) != 0 && (viewmodelStateGetValue) == (ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel.State.MANUAL_EDIT);
        // viewmodel.state.getValue() == MANUAL_MOVE || viewmodel.state.getValue() == MANUAL_EDIT
        boolean viewmodelStateManualMoveViewmodelManualEdit = (dirtyFlags & 0x1aL) != 0 ? (viewmodelStateManualMove ? true : viewmodelManualEdit) : false;

        // Example: state MANUAL_EDIT sets 0x20, so viewmodelManualEdit is true and the marker
        // shows. State LOADING hides the marker and the button and shows the progress bar. Each
        // boolean goes through convertBooleanToVisibility.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.checkInCenterMarker.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelStateManualMoveViewmodelManualEdit));
            this.checkInFullscreenProgress.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelStateLoadingJavaLangObjectNotNull));
            this.fabRefreshLocation.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelStateLoadingJavaLangObjectNull));
        }
        // The listener is attached only on a full invalidate, because 0x10 comes only from the
        // initial value or from invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.fabRefreshLocation.setOnClickListener(mCallback19);
        }
        // 0x14 is 0x10|0x4: setup or a toolbar type change.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setToolbarType(toolbarType);
        }
        // Always runs the toolbar's pending bindings, which covers changes flagged by 0x1.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // viewmodel != null
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // There is a single callback, so sourceId is not checked. The click is ignored while no
        // view model is set.
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onRefreshButtonClicked();
        }
    }

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewmodel.state
        flag 2 (0x4L): toolbarType
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewmodel.state.getValue() != MANUAL_MOVE
        flag 6 (0x40L): viewmodel.state.getValue() == MANUAL_MOVE
    flag mapping end*/
}
