/*
 * Connects the day-planning dialog to a PlanningViewModel. A click on eventListSpinner calls
 * onShowEventsClick, and showEventsListLiveData controls whether planningEventsRv is shown.
 * setViewmodel, or a change in that LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes the bits, re-registers the single LiveData observer, and applies the
 * visibility and, on a full bind only, the click listener.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenlelix.topcontrol.R;

/**
 * Implementing the click Listener lets mCallback16, built with this and source id 1, bring spinner
 * clicks back to _internalCallbackOnClick.
 */
public class DialogFragmentDayPlanningBindingImpl extends DialogFragmentDayPlanningBinding implements ru.zenlelix.topcontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the 12 slots hold only this layout's own views.
        sIncludes = null;
        // Views with ids get slots 3 to 11; slots 0 to 2 hold the root, the spinner and the list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textInputEditText, 3);
        sViewsWithIds.put(R.id.start_date_layout, 4);
        sViewsWithIds.put(R.id.start_date_view, 5);
        sViewsWithIds.put(R.id.start_time_view, 6);
        sViewsWithIds.put(R.id.end_date_layout, 7);
        sViewsWithIds.put(R.id.end_date_view, 8);
        sViewsWithIds.put(R.id.end_time_view, 9);
        sViewsWithIds.put(R.id.btn_ok, 10);
        sViewsWithIds.put(R.id.btn_cancel, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * All bits start set, so the first bind runs every branch; the bits follow the flag mapping at
     * the end of the class and are read and written under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public DialogFragmentDayPlanningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogFragmentDayPlanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: slot 0, showEventsListLiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        this.eventListSpinner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.planningEventsRv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both 0x4 and 0x7, so every step of executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so a new view model re-reads and re-registers
            // showEventsListLiveData but does not reattach the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowEventsListLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowEventsListLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowEventsListLiveData, int fieldId) {
        // fieldId 0 means the LiveData value changed; the handler sets bit 0x1 and returns true so
        // a rebind follows.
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
        // Flags are taken and cleared under the lock, so a change during the pass sets new bits
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelShowEventsListLiveDataGetValue = null;
        ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowEventsListLiveData = null;
        boolean viewmodelShowEventsListLiveDataSafeUnbox = false;

        // 0x7 is any of the three bits. For example, flags 0x1 from a LiveData change give 0x1 &
        // 0x7 nonzero, so the value is re-read, while 0x1 & 0x4 is 0 and the listener is left
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.showEventsListLiveData
                    viewmodelShowEventsListLiveData = viewmodel.getShowEventsListLiveData();
                }
                // Registering slot 0 with the current LiveData, possibly null, ties the observer
                // to whichever view model is set now.
                updateLiveDataRegistration(0, viewmodelShowEventsListLiveData);

                if (viewmodelShowEventsListLiveData != null) {
                    // read viewmodel.showEventsListLiveData.getValue()
                    viewmodelShowEventsListLiveDataGetValue = viewmodelShowEventsListLiveData.getValue();
                }
                // a missing value counts as false
                viewmodelShowEventsListLiveDataSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowEventsListLiveDataGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.eventListSpinner.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing view model or value becomes false before convertBooleanToVisibility turns
            // it into the list's visibility.
            this.planningEventsRv.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelShowEventsListLiveDataSafeUnbox));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel viewmodel = mViewmodel;



        // A click made while no view model is set does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onShowEventsClick();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewmodel.showEventsListLiveData
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
