/*
 * Binds a task-details screen to a TaskDetailsViewModel by copying its values into the layout's
 * views whenever they change. Six observed sources on the view model each own one dirty bit and
 * one registration slot. The view-model reference has bit 0x40 and a full invalidation has bit
 * 0x80. Changes only set bits and request a rebind. executeBindings then takes and clears the
 * bits, reads just the affected values, re-registers the observers and updates just the views that
 * depend on those bits. Every bit check therefore combines a source bit with 0xc0, so swapping the
 * view model or invalidating refreshes everything.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenlelix.topcontrol.R;

@SuppressWarnings("unchecked")
public class FragmentTaskDetailsBindingImpl extends FragmentTaskDetailsBinding {

    /**
     * Null because this layout includes no other bound layouts, so mapBindings has no
     * included-layout slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 18–26 of the bindings array. These are views that are
        // reached by id rather than by the slots 0–17 that hold expression-bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_tasks_view, 18);
        sViewsWithIds.put(R.id.map_view, 19);
        sViewsWithIds.put(R.id.check_in_map_overlay, 20);
        sViewsWithIds.put(R.id.task_card_header_container, 21);
        sViewsWithIds.put(R.id.task_card_progress_text_view_descr, 22);
        sViewsWithIds.put(R.id.task_card_planning_container, 23);
        sViewsWithIds.put(R.id.task_card_planning_header, 24);
        sViewsWithIds.put(R.id.files_rv, 25);
        sViewsWithIds.put(R.id.task_card_execute_button_container, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings fills a 27-element array, indices 0–26, from the inflated root before the
     * private constructor casts each slot to its view type.
     */
    public FragmentTaskDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentTaskDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observer slots, one for each observed source handled in
        // onFieldChange. The casts must match the slot numbers from the layout, or a
        // ClassCastException is thrown at construction.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.FrameLayout) bindings[1]
            , (ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView) bindings[19]
            , (android.widget.ProgressBar) bindings[17]
            , (ru.zenlelix.topcontrol.ui.common.view.ObservableScrollView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag that was used to find each bound view by slot, so the views carry no
        // binding markers after setup.
        this.downloadAllTv.setTag(null);
        this.mapFragmentContainerTaskCard.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.progressbar.setTag(null);
        this.taskCardDimensionsTextView.setTag(null);
        this.taskCardEditPlanButton.setTag(null);
        this.taskCardExecuteButton.setTag(null);
        this.taskCardInstructionTextView.setTag(null);
        this.taskCardMeasuresTextView.setTag(null);
        this.taskCardPlanningDateTextView.setTag(null);
        this.taskCardProgressTextView.setTag(null);
        this.taskCardTitleAndAddressTextView.setTag(null);
        this.tvCall.setTag(null);
        // Runs after every view field is assigned, so the root is linked to this binding before
        // the first rebind is requested.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even though no
        // source has reported a change yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs in the flags. Bit 0x80 alone is enough because every
                // mask tested in executeBindings includes 0xc0.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and change callbacks use, so a bit set on
        // another thread is seen.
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
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.task_details.viewmodels.TaskDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.task_details.viewmodels.TaskDetailsViewModel Viewmodel) {
        // Stores the new view model before setting bit 0x40. That bit makes the next
        // executeBindings re-read every property and move all six observer registrations to the
        // new model's sources.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Property id 4 matches the id accepted in setVariable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLoadingLiveData((ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData) object, fieldId);
            case 1 :
                return onChangeViewmodelIsHasLocation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelTaskItem((androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.data.models.tasks.TaskItem>) object, fieldId);
            case 3 :
                return onChangeViewmodelPhoneLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelFilePathLists((androidx.databinding.ObservableList<ru.zenlelix.topcontrol.data.models.tasks.TaskFileAttachmentItem>) object, fieldId);
            case 5 :
                return onChangeViewmodelIsInstructionVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLoadingLiveData(ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData ViewmodelLoadingLiveData, int fieldId) {
        // fieldId 0 means the whole observed value changed. Any other field id is ignored and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Each handler sets only its own bit. For example, a loading change sets 0x1,
                    // and the next pass then runs only the blocks guarded by 0xc1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsHasLocation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsHasLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTaskItem(androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.data.models.tasks.TaskItem> ViewmodelTaskItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhoneLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPhoneLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFilePathLists(androidx.databinding.ObservableList<ru.zenlelix.topcontrol.data.models.tasks.TaskFileAttachmentItem> ViewmodelFilePathLists, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsInstructionVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsInstructionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock. A change that arrives while views are being
        // updated sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model, even if setViewmodel runs
        // meanwhile.
        ru.zenlelix.topcontrol.ui.task_details.viewmodels.TaskDetailsViewModel viewmodel = mViewmodel;
        // All locals start at false, null or zero. A null view model or an empty LiveData
        // therefore binds these defaults instead of failing.
        boolean viewmodelIsReadOnly = false;
        boolean notViewmodelIsReadOnly = false;
        boolean viewmodelIsNotInspector = false;
        ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData viewmodelLoadingLiveData = null;
        boolean viewmodelIsLoading = false;
        boolean notViewmodelIsLoading = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsHasLocation = null;
        boolean viewmodelIsHasLocationValue = false;
        androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.data.models.tasks.TaskItem> viewmodelTaskItem = null;
        ru.zenlelix.topcontrol.data.models.tasks.TaskItem viewmodelTaskItemValue = null;
        long viewmodelTaskItemDeathTime = 0L;
        java.lang.String viewmodelTaskItemName = null;
        int viewmodelTaskItemExecutionId = 0;
        java.lang.String viewmodelTaskItemType = null;
        java.lang.String viewmodelTaskItemInstruction = null;
        boolean viewmodelTaskItemIsDownloadedWithServer = false;
        java.util.List<ru.zenlelix.topcontrol.data.models.tasks.TaskDimensionDataItem> viewmodelTaskItemDimensions = null;
        java.lang.String viewmodelTaskItemExecutionIdString = null;
        boolean notViewmodelTaskItemTypeEqualsStringNew = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhoneLiveData = null;
        java.lang.String viewmodelPhoneLiveDataValue = null;
        boolean notViewmodelPhoneLiveDataValueIsEmpty = false;
        androidx.databinding.ObservableList<ru.zenlelix.topcontrol.data.models.tasks.TaskFileAttachmentItem> viewmodelFilePathLists = null;
        boolean notViewmodelFilePathListsIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsInstructionVisible = null;
        boolean viewmodelIsInstructionVisibleValue = false;

        // 0xff covers all eight bits. With no bit set, the pass only runs the view updates below,
        // and each of those is skipped by its own mask.
        if ((dirtyFlags & 0xffL) != 0) {


            // Read-only and inspector state are plain getters with no observer. They are refreshed
            // only when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isReadOnly()
                        viewmodelIsReadOnly = viewmodel.isReadOnly();
                        // read viewmodel.isNotInspector()
                        viewmodelIsNotInspector = viewmodel.isNotInspector();
                    }


                    // read !viewmodel.isReadOnly()
                    notViewmodelIsReadOnly = !viewmodelIsReadOnly;
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.loadingLiveData
                        viewmodelLoadingLiveData = viewmodel.getLoadingLiveData();
                    }
                    // Re-points slot 0 at the current LiveData. When the view model changed, this
                    // moves the observer to the new source, and a null source drops the observer.
                    updateLiveDataRegistration(0, viewmodelLoadingLiveData);


                    // read ViewDataBinding.safeUnbox(viewmodel.loadingLiveData.getValue())
                    viewmodelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoadingLiveData != null ? viewmodelLoadingLiveData.getValue() : null);
                    // read !ViewDataBinding.safeUnbox(viewmodel.loadingLiveData.getValue())
                    notViewmodelIsLoading = !viewmodelIsLoading;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isHasLocation
                        viewmodelIsHasLocation = viewmodel.isHasLocation();
                    }
                    // Slot 1 tracks whether the task has a location. That value drives only the
                    // map container's visibility.
                    updateLiveDataRegistration(1, viewmodelIsHasLocation);


                    // read ViewDataBinding.safeUnbox(viewmodel.isHasLocation.getValue())
                    viewmodelIsHasLocationValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsHasLocation != null ? viewmodelIsHasLocation.getValue() : null);
            }
            // One task-item change refreshes all nine task-dependent views together, since they
            // all read from the same TaskItem value.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.taskItem
                        viewmodelTaskItem = viewmodel.getTaskItem();
                    }
                    updateLiveDataRegistration(2, viewmodelTaskItem);


                    if (viewmodelTaskItem != null) {
                        // read viewmodel.taskItem.getValue()
                        viewmodelTaskItemValue = viewmodelTaskItem.getValue();
                    }


                // With no task value, the fields keep their defaults: executionId stays 0, and the
                // name, type and instruction stay null.
                if (viewmodelTaskItemValue != null) {
                    // read viewmodel.taskItem.getValue().deathTime
                    viewmodelTaskItemDeathTime = viewmodelTaskItemValue.getDeathTime();
                    // read viewmodel.taskItem.getValue().name
                    viewmodelTaskItemName = viewmodelTaskItemValue.getName();
                    // read viewmodel.taskItem.getValue().executionId
                    viewmodelTaskItemExecutionId = viewmodelTaskItemValue.getExecutionId();
                    // read viewmodel.taskItem.getValue().type
                    viewmodelTaskItemType = viewmodelTaskItemValue.getType();
                    // read viewmodel.taskItem.getValue().instruction
                    viewmodelTaskItemInstruction = viewmodelTaskItemValue.getInstruction();
                    // read viewmodel.taskItem.getValue().downloadedWithServer
                    viewmodelTaskItemIsDownloadedWithServer = viewmodelTaskItemValue.isDownloadedWithServer();
                    // read viewmodel.taskItem.getValue().dimensions
                    viewmodelTaskItemDimensions = viewmodelTaskItemValue.getDimensions();
                }


                    // Prefixes the id with the numero sign, so executionId 42 becomes "№42". With
                    // no task value it becomes "№0".
                    viewmodelTaskItemExecutionIdString = "\u2116" + viewmodelTaskItemExecutionId;
                    // read !viewmodel.taskItem.getValue().type.equals("new")
                    notViewmodelTaskItemTypeEqualsStringNew = !(viewmodelTaskItemType != null ? viewmodelTaskItemType.equals("new") : false);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.phoneLiveData
                        viewmodelPhoneLiveData = viewmodel.getPhoneLiveData();
                    }
                    // Slot 3 follows the phone LiveData. Its value feeds both the call row's
                    // visibility and the call text.
                    updateLiveDataRegistration(3, viewmodelPhoneLiveData);


                    if (viewmodelPhoneLiveData != null) {
                        // read viewmodel.phoneLiveData.getValue()
                        viewmodelPhoneLiveDataValue = viewmodelPhoneLiveData.getValue();
                    }


                    // read !viewmodel.phoneLiveData.getValue().isEmpty()
                    notViewmodelPhoneLiveDataValueIsEmpty = !(viewmodelPhoneLiveDataValue != null ? viewmodelPhoneLiveDataValue.isEmpty() : false);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.filePathLists
                        viewmodelFilePathLists = viewmodel.getFilePathLists();
                    }
                    // The file list is an ObservableList, so this uses updateRegistration rather
                    // than the LiveData variant. Adding or removing items reports through slot 4.
                    updateRegistration(4, viewmodelFilePathLists);


                    // read !viewmodel.filePathLists.isEmpty()
                    notViewmodelFilePathListsIsEmpty = !(viewmodelFilePathLists != null ? viewmodelFilePathLists.isEmpty() : false);
            }
            // Mask 0xe0 is instruction bit 0x20 plus 0xc0. It drives only the instruction text's
            // visibility, while the instruction text itself follows the task item.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isInstructionVisible
                        viewmodelIsInstructionVisible = viewmodel.isInstructionVisible();
                    }
                    updateLiveDataRegistration(5, viewmodelIsInstructionVisible);


                    // read ViewDataBinding.safeUnbox(viewmodel.isInstructionVisible.getValue())
                    viewmodelIsInstructionVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsInstructionVisible != null ? viewmodelIsInstructionVisible.getValue() : null);
            }
        }

        // The view updates repeat the masks used for reading. A view is written only when one of
        // its inputs, the view model, or the full invalidation is dirty.
        if ((dirtyFlags & 0xd0L) != 0) {

                // The download-all label and its container share one flag: they are shown for a
                // non-empty file list.
                this.downloadAllTv.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(notViewmodelFilePathListsIsEmpty));
                this.mboundView12.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(notViewmodelFilePathListsIsEmpty));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                this.mapFragmentContainerTaskCard.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelIsHasLocationValue));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                this.mboundView14.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(notViewmodelPhoneLiveDataValueIsEmpty));
                // The call text is the raw phone value, set through
                // TextViewBindingAdapter.setText.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCall, viewmodelPhoneLiveDataValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                // These project binding helpers take the raw values read above. Where TaskItem
                // itself is passed, the helper receives null when there is no task value.
                ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setCloudImageViewDrawable(this.mboundView4, viewmodelTaskItemIsDownloadedWithServer);
                ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setDueDateText(this.mboundView5, viewmodelTaskItemDeathTime);
                ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setTextItemsDimensions(this.taskCardDimensionsTextView, viewmodelTaskItemDimensions);
                // The edit-plan button's visibility depends on the task type. Its clickability is
                // set separately from the read-only flag under mask 0xc0.
                this.taskCardEditPlanButton.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(notViewmodelTaskItemTypeEqualsStringNew));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskCardInstructionTextView, viewmodelTaskItemInstruction);
                ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setTestItemsMeasureWithCoordinates(this.taskCardMeasuresTextView, viewmodelTaskItemValue);
                ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setPlanningInterval(this.taskCardPlanningDateTextView, viewmodelTaskItemValue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskCardProgressTextView, viewmodelTaskItemExecutionIdString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskCardTitleAndAddressTextView, viewmodelTaskItemName);
        }
        // Updated only on a view-model change or full invalidation, because neither value has an
        // observer.
        if ((dirtyFlags & 0xc0L) != 0) {

                this.mboundView9.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelIsNotInspector));
                this.taskCardEditPlanButton.setClickable(notViewmodelIsReadOnly);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                // The progress bar and the execute button take opposite values from the loading
                // flag. While loading, the progress bar gets true and the button gets false for
                // both clickability and visibility.
                this.progressbar.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelIsLoading));
                this.taskCardExecuteButton.setClickable(notViewmodelIsLoading);
                this.taskCardExecuteButton.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(notViewmodelIsLoading));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                // Only the visibility is set here. The instruction text comes from the task-item
                // block at mask 0xc4.
                this.taskCardInstructionTextView.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelIsInstructionVisibleValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
