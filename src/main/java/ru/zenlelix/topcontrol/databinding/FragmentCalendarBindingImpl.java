/*
 * Drives the visibility of three calendar views from the value of the PlanningViewModel's
 * calendarType LiveData: dayView is passed true only for DAY, weekView only for WEEK and
 * planningCalendarView only for MOUNTH. setViewmodel, a calendarType change and invalidateAll each
 * set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears the flags,
 * re-registers the LiveData observer and reapplies all three visibilities. tvQuartal and
 * openDayPlanningIv are found by id only and have no expressions.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings fills no include slots.
        sIncludes = null;
        // Slots 4 and 5 hold views found by id alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.tv_quartal, 4);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.open_day_planning_iv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root at 0, the three calendar views at 1 to 3,
        // and the id-only views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the calendarType LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.alamkanak.weekview.WeekView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.alamkanak.weekview.WeekView) bindings[2]
            );
        // Clears the tags mapBindings used to find the views with expressions.
        this.dayView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.planningCalendarView.setTag(null);
        this.weekView.setTag(null);
        // Stores this binding on the root view so a lookup for that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes mask 0x7, so the first pass recomputes every visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags matter, since it holds no nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Other ids return false, telling the caller the variable is not held here.
        boolean variableSet = true;
        // 4: id of the "viewmodel" variable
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
            // Every bit lies in mask 0x7, so the next pass re-reads calendarType from the new view
            // model and moves the observer to its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists here. Any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCalendarType((androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel.CalendarType>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0 and sets bit 0x1.
     */
    private boolean onChangeViewmodelCalendarType(androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel.CalendarType> Viewmodel_calendarType, int fieldId) {
        // 0: the whole object changed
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
            // Clearing under the lock keeps a change that arrives during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel.CalendarType viewmodelCalendarTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel.CalendarType> viewmodelCalendarType = null;
        ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel viewmodel = mViewmodel;
        boolean viewmodelCalendarTypeWEEK = false;
        boolean viewmodelCalendarTypeDAY = false;
        boolean viewmodelCalendarTypeMOUNTH = false;

        // 0x7 covers all three bits, so any dirty bit recomputes every value below.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.calendarType
                        viewmodelCalendarType = viewmodel.getCalendarType();
                    }
                    // Observation only happens while a lifecycle owner is set on this binding.
                    // Passing null drops the observer from an earlier LiveData.
                    updateLiveDataRegistration(0, viewmodelCalendarType);
                    // The value stays null when the view model or LiveData is null or holds
                    // nothing. Then all three comparisons below are false and each view is passed
                    // false.
                    if (viewmodelCalendarType != null) {
                        // read viewmodel.calendarType.getValue()
                        viewmodelCalendarTypeGetValue = viewmodelCalendarType.getValue();
                    }


                    // read (viewmodel.calendarType.getValue()) == (ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel.CalendarType.WEEK)
                    viewmodelCalendarTypeWEEK = (viewmodelCalendarTypeGetValue) == (ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel.CalendarType.WEEK);
                    // read (viewmodel.calendarType.getValue()) == (ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel.CalendarType.DAY)
                    viewmodelCalendarTypeDAY = (viewmodelCalendarTypeGetValue) == (ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel.CalendarType.DAY);
                    // read (viewmodel.calendarType.getValue()) == (ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel.CalendarType.MOUNTH)
                    viewmodelCalendarTypeMOUNTH = (viewmodelCalendarTypeGetValue) == (ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel.CalendarType.MOUNTH);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a value of WEEK makes the DAY and MOUNTH checks false and the WEEK check
            // true, so only weekView is passed true.
            this.dayView.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelCalendarTypeDAY));
            this.planningCalendarView.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelCalendarTypeMOUNTH));
            this.weekView.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelCalendarTypeWEEK));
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
