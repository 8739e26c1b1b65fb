/*
 * Drives the planning settings dialog from its view model. The task-mode header and radio group
 * receive converted true only while the calendarType LiveData holds CalendarType.MOUNTH.
 * setViewmodel and the LiveData change callback set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings takes and clears those bits, re-registers the observer on
 * calendarType in slot 0 and sets both visibilities. The constructor maps the views into a
 * thirteen-slot array, hands them to the parent and then invalidates everything, so a first pass
 * runs before any model is set.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;

public class DialogFragmentPlanningSettingsBindingImpl extends DialogFragmentPlanningSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get slots 3 to 12. Slots 0 to 2 hold the root
        // ConstraintLayout, the task-mode header and its radio group, which are located by their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.planning_settings_dialog_header, 3);
        sViewsWithIds.put(R.id.planning_settings_dialog_viewModeHeader, 4);
        sViewsWithIds.put(R.id.planning_settings_dialog_viewMode_radioGroup, 5);
        sViewsWithIds.put(R.id.radio_mounth, 6);
        sViewsWithIds.put(R.id.radio_week, 7);
        sViewsWithIds.put(R.id.radio_day, 8);
        sViewsWithIds.put(R.id.radio_count, 9);
        sViewsWithIds.put(R.id.radio_hours, 10);
        sViewsWithIds.put(R.id.planning_settings_dialog_cancelButton, 11);
        sViewsWithIds.put(R.id.planning_settings_dialog_okButton, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFragmentPlanningSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills thirteen slots from the inflated tree, which covers the highest index,
        // 12, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogFragmentPlanningSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so the slots appear scattered; for
        // example, radioCount is slot 9 and radioMounth is slot 6. The 1 means one observed
        // LiveData, at local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These tags only served to locate the views during mapBindings. They are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.planningSettingsDialogTaskModeHeader.setTag(null);
        this.planningSettingsDialogTaskModeRadioGroup.setTag(null);
        // Tags the root with this binding, so a later lookup on the root view returns this
        // instance.
        setRootTag(root);
        // Without this call nothing would run until setViewmodel, and the task-mode views would
        // keep their layout visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value and any pending bits with 0x4. The
                // executeBindings mask 0x7 still treats it as a full recompute.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock that the writers use, so a flag set on another thread is
            // visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 4 return false, so the caller knows this layout has no such variable. A
        // value of the wrong type for id 4 throws ClassCastException at the cast.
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
        // Only the flag update is synchronized; the field is assigned before the lock is taken.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 4, then schedules executeBindings to read the new model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 matches the slot used in updateLiveDataRegistration, so it is
        // calendarType. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                // The generic cast is unchecked: only the raw MutableLiveData type is verified at
                // run time.
                return onChangeViewmodelCalendarType((androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel.CalendarType>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, fieldId 0, sets bit 0x1. Returning true then makes the caller
     * request a rebind.
     */
    private boolean onChangeViewmodelCalendarType(androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel.CalendarType> ViewmodelCalendarType, int fieldId) {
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
            // Taking and zeroing the flags together means a change that lands mid-pass sets new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel.CalendarType> viewmodelCalendarType = null;
        ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel.CalendarType viewmodelCalendarTypeGetValue = null;
        // mViewmodel is read once, so this pass uses a single model even if setViewmodel runs
        // concurrently.
        ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel viewmodel = mViewmodel;
        boolean viewmodelCalendarTypeMounth = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.calendarType
                    viewmodelCalendarType = viewmodel.getCalendarType();
                }
            // Registering null when there is no model removes the observer on a previous model's
            // calendarType. A new LiveData replaces the old one in slot 0.
            updateLiveDataRegistration(0, viewmodelCalendarType);

                // A null model, a null LiveData or an unset value leaves
                // viewmodelCalendarTypeGetValue null. The reference comparison that follows then
                // yields false.
                if (viewmodelCalendarType != null) {
                    // read viewmodel.calendarType.getValue()
                    viewmodelCalendarTypeGetValue = viewmodelCalendarType.getValue();
                }

                // read viewmodel.calendarType.getValue() == ViewModel.CalendarType.MOUNTH
                viewmodelCalendarTypeMounth = (viewmodelCalendarTypeGetValue) == (ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel.CalendarType.MOUNTH);
        }
        // Example: a value of MOUNTH gives converted true for both task-mode views; any other
        // CalendarType, or null, gives converted false. Both calls run whichever of the three
        // flags is set.
        if ((dirtyFlags & 0x7L) != 0) {
            this.planningSettingsDialogTaskModeHeader.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelCalendarTypeMounth));
            this.planningSettingsDialogTaskModeRadioGroup.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelCalendarTypeMounth));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.calendarType
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
