/*
 * Keeps the day-tasks dialog's views in step with the view model's loading LiveData. While that
 * LiveData holds true, the RelativeLayout receives converted true and the RecyclerView the
 * opposite. setViewmodel and the LiveData change callback set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits, re-registers the
 * observer in slot 0 and recomputes both visibilities. The constructor maps the views and then
 * invalidates everything, so a first pass runs even before any model is set.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;

public class DialogFragmentDayTasksBindingImpl extends DialogFragmentDayTasksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get slots 3 to 5. Slots 0 to 2 hold the
        // root LinearLayout, the RecyclerView and the RelativeLayout, which are located by their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.planning_dayTasks_recyclerView_text, 3);
        sViewsWithIds.put(R.id.planning_dayTasks_button_close, 4);
        sViewsWithIds.put(R.id.planning_dayTasks_progressBar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public DialogFragmentDayTasksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-slot array, one slot for each index
        // 0 to 5 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFragmentDayTasksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed LiveData, registered at local field id 0 in executeBindings.
        // The views are passed in the parent constructor's parameter order, not in slot order, so
        // slot 4 comes first.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These tags served to locate the views during mapBindings. They are cleared now that the
        // references are held.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.planningDayTasksRecyclerView.setTag(null);
        // Tags the root with this binding, so a later lookup on the root view returns this
        // instance.
        setRootTag(root);
        // Without this call no pass would run until setViewmodel, and both views would keep their
        // layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: the single bit 0x4 stands for everything, and
                // executeBindings treats any bit within 0x7 as a reason to recompute all values.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that the writers use, so a flag set on another thread is
            // seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 4, so the caller can tell the variable is not part
        // of this layout. A value of the wrong type for id 4 throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        // 4 is the id of the "viewmodel" variable
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel Viewmodel) {
        // Only the flag update is synchronized; the field itself is written before the lock is
        // taken.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 4 first, then schedules executeBindings, which reads the
        // new mViewmodel.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot passed to updateLiveDataRegistration, so here it means the
        // loading LiveData. Any other id reports no change and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLoadingLiveData((ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the caller request a rebind. Bit 0x1 then makes executeBindings
     * recompute both visibilities.
     */
    private boolean onChangeViewmodelLoadingLiveData(ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData ViewmodelLoadingLiveData, int fieldId) {
        // 0 means the whole object changed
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
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData viewmodelLoadingLiveData = null;
        // mViewmodel is read once, so the whole pass works on one model even if setViewmodel runs
        // meanwhile.
        ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelLoadingLiveDataGetValue = null;
        boolean viewmodelLoadingLiveDataValue = false;
        boolean viewmodelLoadingLiveDataValueInverse = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.loadingLiveData
                    viewmodelLoadingLiveData = viewmodel.getLoadingLiveData();
                }

                // Passing null when there is no model drops the observer on a previous model's
                // LiveData. A different LiveData replaces the old one in slot 0.
                updateLiveDataRegistration(0, viewmodelLoadingLiveData);

                if (viewmodelLoadingLiveData != null) {
                    // read viewmodel.loadingLiveData.getValue()
                    viewmodelLoadingLiveDataGetValue = viewmodelLoadingLiveData.getValue();
                }

                // safeUnbox turns null into false, so a missing model, a missing LiveData or an
                // unset value all count as not loading. Example: a value of true gives true for
                // the RelativeLayout and false for the RecyclerView; a value of null gives false
                // and true.
                viewmodelLoadingLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoadingLiveDataGetValue);
                // read !(viewmodel.loadingLiveData.getValue())
                viewmodelLoadingLiveDataValueInverse = !viewmodelLoadingLiveDataValue;
        }
        // This uses the same mask as above: all three flags feed both views, so any change redoes
        // both setVisibility calls.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelLoadingLiveDataValue));
            this.planningDayTasksRecyclerView.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelLoadingLiveDataValueInverse));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.loadingLiveData
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
