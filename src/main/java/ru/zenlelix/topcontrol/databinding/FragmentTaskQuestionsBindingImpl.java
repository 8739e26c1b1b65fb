/*
 * Binds the task questions screen to a TaskProgressViewModel and a ToolbarType. Setters and
 * LiveData observers set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits, reads only the view model values that the bits cover, and pushes the derived
 * visibility and clickability to the views. Three LiveData values are observed (execution
 * complete, loading and grid mode), while isReadOnly is read by a plain call each time it is
 * needed. The included toolbar binding is kept in step: invalidation, pending-binding checks, the
 * lifecycle owner and its own binding pass are all forwarded to it.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

public class FragmentTaskQuestionsBindingImpl extends FragmentTaskQuestionsBinding  {

    /**
     * Slot 0, the root, includes the toolbar layout, and its binding lands at index 7 of the
     * 8-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {7},
            new int[] {R.layout.toolbar});
        // With no id map, every bound view is located by its layout tag alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;

    public FragmentTaskQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-slot array: indices 0 to 6 are this layout's views
        // and 7 is the included toolbar binding, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTaskQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[7]
            );
        // Clears the tags that mapBindings used to find each view; the root is tagged with this
        // binding by setRootTag instead.
        this.buttonSend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.progressbar.setTag(null);
        this.rv.setTag(null);
        this.rvGrid.setTag(null);
        this.taskCardExecuteButton.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask that executeBindings tests, so a full invalidation
                // recomputes every view; assigning rather than OR-ing also drops any partial bits.
                mDirtyFlags = 0x40L;
        }
        // The toolbar's views are bound in its own pass, so it must be invalidated separately.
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
        // Also reports pending work when only the included toolbar still has some.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 routes to setToolbarType and id 4 to setViewmodel; any other id is ignored and
        // false is returned.
        if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        }
        else if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            // 0x10 is only tested by the 0x50 mask, so changing the toolbar type alone rebinds
            // just the toolbar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 is in every view-model mask (0x6d, 0x65, 0x61, 0x60, 0x64, 0x68), so a new view
            // model re-reads all its values and re-registers each LiveData observer.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar observes its LiveData with the same lifecycle
        // owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // execution complete, 2 is loading and 3 is grid; slot 1 belongs to the included toolbar.
        // A true result means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsExecutionCompleteLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelLoadingLiveData((ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData) object, fieldId);
            case 3 :
                return onChangeViewmodelIsGrid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsExecutionCompleteLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsExecutionCompleteLiveData, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1; any other field id returns
        // false and nothing is rebound.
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
    private boolean onChangeViewmodelLoadingLiveData(ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData ViewmodelLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 feeds both the 0x65 and 0x64 masks, so a loading change updates the
                    // send button's clickability as well as the progress views.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsGrid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsGrid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 only reaches the 0x68 mask, which toggles the two lists.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter or observer that fires during
        // this pass marks bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;
        ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsExecutionCompleteLiveData = null;
        java.lang.Boolean viewmodelIsExecutionCompleteLiveDataValue = null;
        boolean viewmodelIsExecutionComplete = false;
        boolean viewmodelIsExecutionCompleteNegative = false;
        boolean viewmodelIsReadOnly = false;
        boolean viewmodelIsReadOnlyNegative = false;
        boolean viewmodelIsExecutionCompleteNegativeOrReadOnly = false;
        boolean viewmodelIsExecutionCompleteAndNotReadOnly = false;
        ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData viewmodelLoadingLiveData = null;
        java.lang.Boolean viewmodelLoadingLiveDataValue = null;
        boolean viewmodelLoading = false;
        boolean viewmodelLoadingNegative = false;
        boolean viewmodelLoadingNegativeSafeUnbox = false;
        boolean buttonSendClickable = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsGrid = null;
        java.lang.Boolean viewmodelIsGridValue = null;
        boolean viewmodelIsGridSafeUnbox = false;
        boolean viewmodelIsGridNegative = false;

        // 0x6d groups every trigger that needs the view model read. The higher bits set below
        // (0x80 to 0x1000) record which way each ternary went, so that later blocks read only what
        // that branch uses.
        if ((dirtyFlags & 0x6dL) != 0) {

            if ((dirtyFlags & 0x65L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isExecutionCompleteLiveData
                    viewmodelIsExecutionCompleteLiveData = viewmodel.isExecutionCompleteLiveData();
                }
                // Moves observer slot 0 onto the current LiveData, or off it when the view model
                // is null, so later changes return through onFieldChange case 0.
                updateLiveDataRegistration(0, viewmodelIsExecutionCompleteLiveData);

                if (viewmodelIsExecutionCompleteLiveData != null) {
                    // read viewmodel.isExecutionCompleteLiveData.getValue()
                    viewmodelIsExecutionCompleteLiveDataValue = viewmodelIsExecutionCompleteLiveData.getValue();
                }

                // safeUnbox turns a null value, including the case of a missing view model, into
                // false.
                viewmodelIsExecutionComplete = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsExecutionCompleteLiveDataValue);
                if(viewmodelIsExecutionComplete) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // The negation only feeds the overlay at index 4, so it is skipped when only
                // loading (0x4) changed.
                if ((dirtyFlags & 0x61L) != 0) {
                        viewmodelIsExecutionCompleteNegative = !viewmodelIsExecutionComplete;
                    if(viewmodelIsExecutionCompleteNegative) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // isReadOnly has no observer, so it is refreshed only when the view model is set, when
            // everything is invalidated, or below when execution is complete.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isReadOnly
                    viewmodelIsReadOnly = viewmodel.isReadOnly();
                }
                viewmodelIsReadOnlyNegative = !viewmodelIsReadOnly;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.loadingLiveData
                    viewmodelLoadingLiveData = viewmodel.getLoadingLiveData();
                }
                updateLiveDataRegistration(2, viewmodelLoadingLiveData);

                if (viewmodelLoadingLiveData != null) {
                    // read viewmodel.loadingLiveData.getValue()
                    viewmodelLoadingLiveDataValue = viewmodelLoadingLiveData.getValue();
                }

                viewmodelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoadingLiveDataValue);
                viewmodelLoadingNegative = !viewmodelLoading;
                // Example: loading true passes true to the progress bar's visibility and false to
                // taskCardExecuteButton's, and loading false swaps them, so the two never get the
                // same value.
                viewmodelLoadingNegativeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoadingNegative);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isGrid
                    viewmodelIsGrid = viewmodel.isGrid();
                }
                updateLiveDataRegistration(3, viewmodelIsGrid);

                if (viewmodelIsGrid != null) {
                    // read viewmodel.isGrid.getValue()
                    viewmodelIsGridValue = viewmodelIsGrid.getValue();
                }

                viewmodelIsGridSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsGridValue);
                // rv gets the negation of the grid flag and rvGrid gets the flag itself, so a null
                // grid value counts as false and sends true to rv.
                viewmodelIsGridNegative = androidx.databinding.ViewDataBinding.safeUnbox(!viewmodelIsGridSafeUnbox);
            }
        }
        // isReadOnly is also needed when execution is complete or when the overlay depends on it
        if ((dirtyFlags & 0x480L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isReadOnly
                    viewmodelIsReadOnly = viewmodel.isReadOnly();
                }
            // 0x400 means execution is complete; the negation feeds the send-button condition
            // below.
            if ((dirtyFlags & 0x400L) != 0) {
                viewmodelIsReadOnlyNegative = !viewmodelIsReadOnly;
            }
        }

        // Example: complete false gives true whatever isReadOnly is. Complete true with read-only
        // false gives false, the only case in which the overlay at index 4 receives false.
        if ((dirtyFlags & 0x61L) != 0) {

                // read !viewmodel.isExecutionComplete ? true : viewmodel.isReadOnly
                viewmodelIsExecutionCompleteNegativeOrReadOnly = ((viewmodelIsExecutionCompleteNegative) ? (true) : (viewmodelIsReadOnly));
        }
        // Bits 0x1000 and 0x800 record this result, and only 0x1000 makes loading be read again
        // below.
        if ((dirtyFlags & 0x65L) != 0) {

                // read viewmodel.isExecutionComplete ? !viewmodel.isReadOnly : false
                viewmodelIsExecutionCompleteAndNotReadOnly = ((viewmodelIsExecutionComplete) ? (viewmodelIsReadOnlyNegative) : (false));
            if(viewmodelIsExecutionCompleteAndNotReadOnly) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        // Loading is read here because clickability needs it even when only execution complete
        // changed (0x1), a case in which the 0x64 block did not run.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.loadingLiveData
                    viewmodelLoadingLiveData = viewmodel.getLoadingLiveData();
                }
            updateLiveDataRegistration(2, viewmodelLoadingLiveData);

                if (viewmodelLoadingLiveData != null) {
                    // read viewmodel.loadingLiveData.getValue()
                    viewmodelLoadingLiveDataValue = viewmodelLoadingLiveData.getValue();
                }

                viewmodelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoadingLiveDataValue);
                viewmodelLoadingNegative = !viewmodelLoading;
        }
        // Example: complete true, read-only false and loading false give clickable true; loading
        // true or read-only true gives false.
        if ((dirtyFlags & 0x65L) != 0) {

                // read (viewmodel.isExecutionComplete && !viewmodel.isReadOnly) ? !loading : false
                buttonSendClickable = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelIsExecutionCompleteAndNotReadOnly) ? (viewmodelLoadingNegative) : (false));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The send button receives !isReadOnly, so a read-only view model passes false.
            this.buttonSend.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelIsReadOnlyNegative));
        }
        if ((dirtyFlags & 0x65L) != 0) {

            this.buttonSend.setClickable(buttonSendClickable);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView4.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelIsExecutionCompleteNegativeOrReadOnly));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.progressbar.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelLoading));
            this.taskCardExecuteButton.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelLoadingNegativeSafeUnbox));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.rv.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelIsGridNegative));
            this.rvGrid.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelIsGridSafeUnbox));
        }
        // 0x50 is the toolbar type bit plus full invalidation.
        if ((dirtyFlags & 0x50L) != 0) {

            this.toolbar.setToolbarType(toolbarType);
        }
        // The toolbar's pending bindings run in this same pass, after its type was set above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
