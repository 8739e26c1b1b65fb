/*
 * Connects the create-event dialog's views to a PlanningViewModel. The event-choice text field is
 * bound both ways, the start and end Calendar values go into the date and time fields, and two
 * LiveData values decide whether the included item container and the event list are shown. A click
 * on eventListSpinner calls onShowEventsClick. setViewmodel and LiveData changes set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes the bits, re-registers observers
 * for the affected LiveData, reads their values and writes them to the views. Finally it runs the
 * included choosedItem binding, and text typed into mboundView4 flows back to the view model
 * through the inverse listener.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenlelix.topcontrol.R;

/**
 * Implementing the click Listener lets mCallback7, built with this and source id 1, route spinner
 * clicks back to _internalCallbackOnClick.
 */
public class DialogFragmentCreateEventBindingImpl extends DialogFragmentCreateEventBinding implements ru.zenlelix.topcontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 23 binding slots; slot 3 (the LinearLayout kept as mboundView3) hosts an
        // included item_calendar_event layout whose binding object lands in slot 9 and becomes
        // choosedItem.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(3, 
            new String[] {"item_calendar_event"},
            new int[] {9},
            new int[] {R.layout.item_calendar_event});
        // Views that have ids but no bound expressions get slots 10 to 22 here, so mapBindings can
        // place them in the array passed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.planning_dayTasks_recyclerView_text, 10);
        sViewsWithIds.put(R.id.planning_deletePlanContainer, 11);
        sViewsWithIds.put(R.id.planning_deletePlan_icon, 12);
        sViewsWithIds.put(R.id.planning_deletePlan_textView, 13);
        sViewsWithIds.put(R.id.planning_text_begin_header, 14);
        sViewsWithIds.put(R.id.planning_startDate_inputLayout, 15);
        sViewsWithIds.put(R.id.planning_startTime_inputLayout, 16);
        sViewsWithIds.put(R.id.planning_text_end, 17);
        sViewsWithIds.put(R.id.planning_finishTime_inputLayout, 18);
        sViewsWithIds.put(R.id.planning_finishDate_inputLayout, 19);
        sViewsWithIds.put(R.id.planning_button_cancel, 20);
        sViewsWithIds.put(R.id.planning_button_ok, 21);
        sViewsWithIds.put(R.id.planning_button_delete, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    /**
     * The single click listener shared by the spinner; it is attached only on a full bind (flag
     * 0x80) in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getChooseEventTextLiveData().getValue()
            java.lang.String viewmodelChooseEventTextLiveDataGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // viewmodel
            ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel viewmodel = mViewmodel;
            // viewmodel.getChooseEventTextLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelChooseEventTextLiveData = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getChooseEventTextLiveData() != null
            boolean viewmodelChooseEventTextLiveDataJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelChooseEventTextLiveData = viewmodel.getChooseEventTextLiveData();

                viewmodelChooseEventTextLiveDataJavaLangObjectNull = (viewmodelChooseEventTextLiveData) != (null);
                if (viewmodelChooseEventTextLiveDataJavaLangObjectNull) {


                    viewmodelChooseEventTextLiveData.setValue(((java.lang.String) (viewmodelChooseEventTextLiveDataGetValue)));
                }
            }
        }
    };

    /**
     * Starting at -1L sets every bit, so the first executeBindings runs every branch even before
     * invalidateAll; every access to these bits is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 23-entry array with the views and the included binding,
     * indexed by the slot numbers set up in the static block.
     */
    public DialogFragmentCreateEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogFragmentCreateEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed local fields, ids 0 to 5, matching the cases in
        // onFieldChange; the slots are cast and passed in the order the superclass constructor
        // expects.
        super(bindingComponent, root, 6
            , (ru.zenlelix.topcontrol.databinding.ItemCalendarEventBinding) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Tags on the bound views are cleared once their slots have been captured.
        this.eventListSpinner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.planningEditFinishDate.setTag(null);
        this.planningEditFinishTime.setTag(null);
        this.planningEditStartDate.setTag(null);
        this.planningEditStartTime.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 1);
        // Schedules the first complete bind so the listeners and all values reach the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so this single bit makes
                // every branch run, including the listener setup that only a full bind performs.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, because its own flags are separate from these.
        choosedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (choosedItem.hasPendingBindings()) {
            return true;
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
            // 0x40 is in every view-model mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view model
            // makes all five LiveData groups re-read and re-register against it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included binding's LiveData observers on the same
        // lifecycle as this one.
        choosedItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
        // case maps one observed object to its dirty bit; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelChooseEventTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelCurrentEventType((androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.data.models.planning.EventType>) object, fieldId);
            case 2 :
                return onChangeViewmodelShowEventsListLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelEndTime((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
            case 4 :
                return onChangeViewmodelStartTime((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
            case 5 :
                return onChangeChoosedItem((ru.zenlelix.topcontrol.databinding.ItemCalendarEventBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelChooseEventTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelChooseEventTextLiveData, int fieldId) {
        // Each onChange handler acts only when fieldId is 0 (the whole value changed), sets its
        // own bit from the flag mapping and returns true so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentEventType(androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.data.models.planning.EventType> ViewmodelCurrentEventType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowEventsListLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowEventsListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEndTime(androidx.lifecycle.MutableLiveData<java.util.Calendar> ViewmodelEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStartTime(androidx.lifecycle.MutableLiveData<java.util.Calendar> ViewmodelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChoosedItem(ru.zenlelix.topcontrol.databinding.ItemCalendarEventBinding ChoosedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 is left out of the 0xdf mask, so a change in the included binding reads
                    // no view-model data; it is handled only by executeBindingsOn at the end of
                    // executeBindings.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes arriving during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelShowEventsListLiveDataGetValue = null;
        java.lang.String viewmodelChooseEventTextLiveDataGetValue = null;
        ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel viewmodel = mViewmodel;
        ru.zenlelix.topcontrol.data.models.planning.EventType viewmodelCurrentEventTypeGetValue = null;
        boolean viewmodelShowEventsListLiveDataSafeUnbox = false;
        java.util.Calendar viewmodelStartTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.Calendar> viewmodelEndTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowEventsListLiveData = null;
        java.util.Calendar viewmodelEndTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.Calendar> viewmodelStartTime = null;
        androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.data.models.planning.EventType> viewmodelCurrentEventType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelChooseEventTextLiveData = null;
        boolean viewmodelCurrentEventTypeJavaLangObjectNull = false;

        // 0xdf covers every bit except 0x20. For example, if only 0x20 is set, 0x20 & 0xdf is 0,
        // so no LiveData is read.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x01: a full bind, a new view model or a change in
            // chooseEventTextLiveData. With flags 0x01, 0x01 & 0xc1 is nonzero, so only this group
            // and its matching view update below run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.chooseEventTextLiveData
                        viewmodelChooseEventTextLiveData = viewmodel.getChooseEventTextLiveData();
                    }
                    // Registering slot 0 with the current LiveData, even when it is null, ties the
                    // observer to the present view model; later changes return through
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewmodelChooseEventTextLiveData);

                    if (viewmodelChooseEventTextLiveData != null) {
                        // read viewmodel.chooseEventTextLiveData.getValue()
                        viewmodelChooseEventTextLiveDataGetValue = viewmodelChooseEventTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.currentEventType
                        viewmodelCurrentEventType = viewmodel.getCurrentEventType();
                    }
                    updateLiveDataRegistration(1, viewmodelCurrentEventType);

                    if (viewmodelCurrentEventType != null) {
                        // read viewmodel.currentEventType.getValue()
                        viewmodelCurrentEventTypeGetValue = viewmodelCurrentEventType.getValue();
                    }
                // read viewmodel.currentEventType.getValue() != null
                viewmodelCurrentEventTypeJavaLangObjectNull = (viewmodelCurrentEventTypeGetValue) != (null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.endTime
                        viewmodelEndTime = viewmodel.getEndTime();
                    }
                    updateLiveDataRegistration(3, viewmodelEndTime);

                    if (viewmodelEndTime != null) {
                        // read viewmodel.endTime.getValue()
                        viewmodelEndTimeGetValue = viewmodelEndTime.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.showEventsListLiveData
                        viewmodelShowEventsListLiveData = viewmodel.getShowEventsListLiveData();
                    }
                    updateLiveDataRegistration(2, viewmodelShowEventsListLiveData);

                    if (viewmodelShowEventsListLiveData != null) {
                        // read viewmodel.showEventsListLiveData.getValue()
                        viewmodelShowEventsListLiveDataGetValue = viewmodelShowEventsListLiveData.getValue();
                    }
                // a missing value counts as false
                viewmodelShowEventsListLiveDataSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowEventsListLiveDataGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.startTime
                        viewmodelStartTime = viewmodel.getStartTime();
                    }
                    updateLiveDataRegistration(4, viewmodelStartTime);

                    if (viewmodelStartTime != null) {
                        // read viewmodel.startTime.getValue()
                        viewmodelStartTimeGetValue = viewmodelStartTime.getValue();
                    }
            }
        }
        // This runs only on the first bind or after invalidateAll, so the click listener and the
        // text watcher are attached once rather than on every change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.eventListSpinner.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelChooseEventTextLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // convertBooleanToVisibility turns the presence check from the 0xc2 group into the
            // visibility of the included container.
            this.mboundView3.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelCurrentEventTypeJavaLangObjectNull));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Both end fields receive the same Calendar value, one through setDayInText and one
            // through setTimeInText; it may be null when no view model or value is set.
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setDayInText(this.planningEditFinishDate, viewmodelEndTimeGetValue);
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setTimeInText(this.planningEditFinishTime, viewmodelEndTimeGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setDayInText(this.planningEditStartDate, viewmodelStartTimeGetValue);
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setTimeInText(this.planningEditStartTime, viewmodelStartTimeGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // A null value in showEventsListLiveData has already been turned into false, so the
            // list visibility is computed from false.
            this.rv.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelShowEventsListLiveDataSafeUnbox));
        }
        // This runs on every pass whatever the flags, so any pending changes in the included
        // layout are applied together with this binding's own.
        executeBindingsOn(choosedItem);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel viewmodel = mViewmodel;



        // A click made before a view model is set is ignored.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onShowEventsClick();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewmodel.chooseEventTextLiveData
        flag 1 (0x2L): viewmodel.currentEventType
        flag 2 (0x4L): viewmodel.showEventsListLiveData
        flag 3 (0x8L): viewmodel.endTime
        flag 4 (0x10L): viewmodel.startTime
        flag 5 (0x20L): choosedItem
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
    flag mapping end*/
}
