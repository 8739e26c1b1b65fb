/*
 * Declares the typed binding for the fragment_task_details layout: one public final field per
 * view, a bindable viewmodel slot, and static factories that produce an instance. The factories
 * either inflate the layout through ViewDataBinding.inflateInternal or wrap an already-inflated
 * view through bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one. The concrete object the
 * factories return is picked by the library from the layout id and implements setViewmodel.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Callers hold this abstract type and reach the layout's views directly through its fields, while
 * a subclass supplies the binding logic.
 */
public abstract class FragmentTaskDetailsBinding extends ViewDataBinding {
    /**
     * Each view field is final and is set exactly once by the constructor from views the subclass
     * has already located.
     */
    @NonNull
    public final android.view.View checkInMapOverlay;
    @NonNull
    public final android.widget.TextView downloadAllTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filesRv;
    @NonNull
    public final android.widget.FrameLayout mapFragmentContainerTaskCard;
    @NonNull
    public final ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView mapView;
    @NonNull
    public final android.widget.ProgressBar progressbar;
    @NonNull
    public final ru.zenlelix.topcontrol.ui.common.view.ObservableScrollView scrollTasksView;
    @NonNull
    public final android.widget.TextView taskCardDimensionsTextView;
    @NonNull
    public final android.widget.ImageButton taskCardEditPlanButton;
    @NonNull
    public final android.widget.TextView taskCardExecuteButton;
    @NonNull
    public final android.widget.RelativeLayout taskCardExecuteButtonContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout taskCardHeaderContainer;
    @NonNull
    public final android.widget.TextView taskCardInstructionTextView;
    @NonNull
    public final android.widget.TextView taskCardMeasuresTextView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout taskCardPlanningContainer;
    @NonNull
    public final android.widget.TextView taskCardPlanningDateTextView;
    @NonNull
    public final android.widget.TextView taskCardPlanningHeader;
    @NonNull
    public final android.widget.TextView taskCardProgressTextView;
    @NonNull
    public final android.widget.TextView taskCardProgressTextViewDescr;
    @NonNull
    public final android.widget.TextView taskCardTitleAndAddressTextView;
    @NonNull
    public final android.widget.TextView tvCall;
    @Bindable
    protected ru.zenlelix.topcontrol.ui.task_details.viewmodels.TaskDetailsViewModel mViewmodel;

    protected FragmentTaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View checkInMapOverlay, android.widget.TextView downloadAllTv, androidx.recyclerview.widget.RecyclerView filesRv, android.widget.FrameLayout mapFragmentContainerTaskCard, ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView mapView, android.widget.ProgressBar progressbar, ru.zenlelix.topcontrol.ui.common.view.ObservableScrollView scrollTasksView, android.widget.TextView taskCardDimensionsTextView, android.widget.ImageButton taskCardEditPlanButton, android.widget.TextView taskCardExecuteButton, android.widget.RelativeLayout taskCardExecuteButtonContainer, androidx.constraintlayout.widget.ConstraintLayout taskCardHeaderContainer, android.widget.TextView taskCardInstructionTextView, android.widget.TextView taskCardMeasuresTextView, androidx.constraintlayout.widget.ConstraintLayout taskCardPlanningContainer, android.widget.TextView taskCardPlanningDateTextView, android.widget.TextView taskCardPlanningHeader, android.widget.TextView taskCardProgressTextView, android.widget.TextView taskCardProgressTextViewDescr, android.widget.TextView taskCardTitleAndAddressTextView, android.widget.TextView tvCall) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; each view
        // argument is then stored in the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkInMapOverlay = checkInMapOverlay;
        this.downloadAllTv = downloadAllTv;
        this.filesRv = filesRv;
        this.mapFragmentContainerTaskCard = mapFragmentContainerTaskCard;
        this.mapView = mapView;
        this.progressbar = progressbar;
        this.scrollTasksView = scrollTasksView;
        this.taskCardDimensionsTextView = taskCardDimensionsTextView;
        this.taskCardEditPlanButton = taskCardEditPlanButton;
        this.taskCardExecuteButton = taskCardExecuteButton;
        this.taskCardExecuteButtonContainer = taskCardExecuteButtonContainer;
        this.taskCardHeaderContainer = taskCardHeaderContainer;
        this.taskCardInstructionTextView = taskCardInstructionTextView;
        this.taskCardMeasuresTextView = taskCardMeasuresTextView;
        this.taskCardPlanningContainer = taskCardPlanningContainer;
        this.taskCardPlanningDateTextView = taskCardPlanningDateTextView;
        this.taskCardPlanningHeader = taskCardPlanningHeader;
        this.taskCardProgressTextView = taskCardProgressTextView;
        this.taskCardProgressTextViewDescr = taskCardProgressTextViewDescr;
        this.taskCardTitleAndAddressTextView = taskCardTitleAndAddressTextView;
        this.tvCall = tvCall;
    }

    /**
     * getViewmodel returns whatever the subclass stored in mViewmodel, or null if nothing has been
     * set yet.
     */
    public abstract void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.task_details.viewmodels.TaskDetailsViewModel Viewmodel);
    @Nullable
    public ru.zenlelix.topcontrol.ui.task_details.viewmodels.TaskDetailsViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Inflates into an optional parent; when attachToRoot is false the parent only supplies layout
     * parameters, as with LayoutInflater.
     */
    @NonNull
    public static FragmentTaskDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTaskDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and returns the binding for it,
        // which is cast here to this type.
        return (FragmentTaskDetailsBinding)androidx.databinding.ViewDataBinding.<FragmentTaskDetailsBinding>inflateInternal(inflater, ru.zenlelix.topcontrol.R.layout.fragment_task_details, root, attachToRoot, component);
    }
    /**
     * Uses the library's default component and delegates to the two-argument overload below.
     */
    @NonNull
    public static FragmentTaskDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTaskDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (FragmentTaskDetailsBinding)androidx.databinding.ViewDataBinding.<FragmentTaskDetailsBinding>inflateInternal(inflater, ru.zenlelix.topcontrol.R.layout.fragment_task_details, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    @NonNull
    public static FragmentTaskDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTaskDetailsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id is passed so the library can pick the matching binding; the result is cast
        // to this type.
        return (FragmentTaskDetailsBinding)bind(component, view, ru.zenlelix.topcontrol.R.layout.fragment_task_details);
    }
}
