/*
 * Binds a dialog with start and end date/time fields to a PlanningViewModel. It maps the inflated
 * views into typed fields and watches three LiveData values of the view model: end time, whether
 * the current task is planned, and start time. It pushes those values into the four date and time
 * text fields and into the visibility of two views. Each change is recorded as a bit in
 * mDirtyFlags: 0x1 end time, 0x2 planned flag, 0x4 start time, 0x8 view model replaced, 0x10 full
 * refresh. executeBindings later reads and clears those bits and updates only the views whose
 * inputs changed, while a click on the task-details view goes through mCallback23 to the view
 * model.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenlelix.topcontrol.R;

public class DialogFragmetChooseDateBindingImpl extends DialogFragmetChooseDateBinding implements ru.zenlelix.topcontrol.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slots 7 to 17 are located by id, while
        // slots 1 to 6 carry binding expressions and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.planning_text_header, 7);
        sViewsWithIds.put(R.id.planning_deletePlan_icon, 8);
        sViewsWithIds.put(R.id.planning_deletePlan_textView, 9);
        sViewsWithIds.put(R.id.planning_text_begin_header, 10);
        sViewsWithIds.put(R.id.planning_startDate_inputLayout, 11);
        sViewsWithIds.put(R.id.planning_startTime_inputLayout, 12);
        sViewsWithIds.put(R.id.planning_text_end, 13);
        sViewsWithIds.put(R.id.planning_finishTime_inputLayout, 14);
        sViewsWithIds.put(R.id.planning_finishDate_inputLayout, 15);
        sViewsWithIds.put(R.id.planning_button_cancel, 16);
        sViewsWithIds.put(R.id.planning_button_ok, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public DialogFragmetChooseDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count, covering indexes 0 to 17 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogFragmetChooseDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields, matching ids 0, 1 and 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        // Views located through binding tags get those tags cleared once they are mapped.
        this.gotoTaskDetails.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.planningDeletePlanContainer.setTag(null);
        this.planningEditFinishDate.setTag(null);
        this.planningEditFinishTime.setTag(null);
        this.planningEditStartDate.setTag(null);
        this.planningEditStartTime.setTag(null);
        // Records this binding on the root view so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback23 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 1);
        // Ending with invalidateAll makes the first executeBindings set every view, including the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 alone is enough for a full refresh, because every mask tested in
                // executeBindings contains 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do; there is no included
            // binding to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted and routed to setViewmodel; any other id returns false so
        // the caller knows nothing was applied.
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 makes the next pass reread every LiveData from the new view model and move
            // the observers onto it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids follow the registration slots used in executeBindings: 0 end
                // time, 1 planned flag, 2 start time; any other id reports no change.
                return onChangeViewmodelEndTime((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsCurrentTaskPlanned((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelStartTime((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEndTime(androidx.lifecycle.MutableLiveData<java.util.Calendar> ViewmodelEndTime, int fieldId) {
        // fieldId 0 means the LiveData value as a whole changed; only then is the bit set and true
        // returned so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsCurrentTaskPlanned(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsCurrentTaskPlanned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStartTime(androidx.lifecycle.MutableLiveData<java.util.Calendar> ViewmodelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a change arriving while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.Calendar> viewmodelEndTime = null;
        boolean viewmodelTaskItemNotNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsCurrentTaskPlanned = null;
        androidx.lifecycle.MutableLiveData<java.util.Calendar> viewmodelStartTime = null;
        ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelIsCurrentTaskPlannedGetValue = null;
        java.util.Calendar viewmodelEndTimeGetValue = null;
        boolean viewmodelIsCurrentTaskPlannedUnboxed = false;
        java.util.Calendar viewmodelStartTimeGetValue = null;

        // 0x1f covers every bit; when no bit is set, nothing is read from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after setViewmodel only 0x8 is set; 0x8 matches 0x18, 0x19, 0x1a and 0x1c,
            // so all four reads below run, but it does not match 0x10, so the click listener is
            // not reattached.
            if ((dirtyFlags & 0x18L) != 0) {
                    // read viewmodel.taskItem != null
                    viewmodelTaskItemNotNull = (viewmodel != null ? viewmodel.getTaskItem() : null) != null;
            }
                if ((dirtyFlags & 0x19L) != 0) {
                    // read viewmodel.endTime
                    viewmodelEndTime = (viewmodel != null ? viewmodel.getEndTime() : null);
                    // Registering under slot 0 moves the observer from any earlier end-time
                    // LiveData to this one; with a null view model, the slot is left with no
                    // LiveData.
                    updateLiveDataRegistration(0, viewmodelEndTime);


                    if (viewmodelEndTime != null) {
                        // read viewmodel.endTime.getValue()
                        viewmodelEndTimeGetValue = viewmodelEndTime.getValue();
                    }
                }
                // safeUnbox turns a missing planned value into false, so a null LiveData or null
                // value reaches convertBooleanToVisibility as false.
                if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewmodel.isCurrentTaskPlanned
                    viewmodelIsCurrentTaskPlanned = (viewmodel != null ? viewmodel.isCurrentTaskPlanned() : null);
                    updateLiveDataRegistration(1, viewmodelIsCurrentTaskPlanned);


                    if (viewmodelIsCurrentTaskPlanned != null) {
                        // read viewmodel.isCurrentTaskPlanned.getValue()
                        viewmodelIsCurrentTaskPlannedGetValue = viewmodelIsCurrentTaskPlanned.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isCurrentTaskPlanned.getValue())
                        viewmodelIsCurrentTaskPlannedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsCurrentTaskPlannedGetValue);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewmodel.startTime
                    viewmodelStartTime = (viewmodel != null ? viewmodel.getStartTime() : null);
                    updateLiveDataRegistration(2, viewmodelStartTime);


                    if (viewmodelStartTime != null) {
                        // read viewmodel.startTime.getValue()
                        viewmodelStartTimeGetValue = viewmodelStartTime.getValue();
                    }
                }
        }
        // Task-details visibility depends on getTaskItem, which is not observed, so it is
        // refreshed only when the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

            this.gotoTaskDetails.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelTaskItemNotNull));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener depends on nothing observable, so it is attached only on a full
            // refresh.
            this.gotoTaskDetails.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.planningDeletePlanContainer.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelIsCurrentTaskPlannedUnboxed));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The end time fills both finish fields; when the view model, LiveData or value is
            // missing, null is passed to setDayInText and setTimeInText.
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setDayInText(this.planningEditFinishDate, viewmodelEndTimeGetValue);
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setTimeInText(this.planningEditFinishTime, viewmodelEndTimeGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Same pattern as the finish fields, driven by bit 0x4 and the start-time LiveData.
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setDayInText(this.planningEditStartDate, viewmodelStartTimeGetValue);
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setTimeInText(this.planningEditStartTime, viewmodelStartTimeGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelNotNull = false;



        // The view model is read once into a local; clicks made before any view model is set do
        // nothing, and sourceId is not checked because only one callback exists.
        viewmodelNotNull = (viewmodel) != (null);
        if (viewmodelNotNull) {




            viewmodel.onClickedGotoTaskDetails();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
