/*
 * Gives typed access to the views of the dialog_fragment_create_event layout as public final
 * fields and holds a PlanningViewModel variable. Its static factories inflate that layout or
 * attach to a view already inflated from it. The constructor receives every view from a concrete
 * subclass in a fixed parameter order and stores each one in the field of the same name. The
 * chosen-item area is a nested ItemCalendarEventBinding that the constructor registers as
 * contained. The short factory overloads supply DataBindingUtil's default component and forward to
 * the longer ones, which delegate to ViewDataBinding.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel;

public abstract class DialogFragmentCreateEventBinding extends ViewDataBinding {
  @NonNull
  public final ItemCalendarEventBinding choosedItem;

  @NonNull
  public final TextView eventListSpinner;

  @NonNull
  public final Button planningButtonCancel;

  /**
   * Delete, cancel and confirm buttons get no click handling here; dialog code must attach
   * listeners.
   */
  @NonNull
  public final Button planningButtonDelete;

  @NonNull
  public final Button planningButtonOk;

  @NonNull
  public final TextView planningDayTasksRecyclerViewText;

  /**
   * Container, icon and text for the delete-plan area, exposed separately so each can be changed
   * on its own.
   */
  @NonNull
  public final ConstraintLayout planningDeletePlanContainer;

  @NonNull
  public final ImageView planningDeletePlanIcon;

  @NonNull
  public final TextView planningDeletePlanTextView;

  /**
   * The start and finish date and time inputs are referenced separately from the TextInputLayout
   * fields below, so text goes through these fields and layout-level state through those.
   */
  @NonNull
  public final TextInputEditText planningEditFinishDate;

  @NonNull
  public final TextInputEditText planningEditFinishTime;

  @NonNull
  public final TextInputEditText planningEditStartDate;

  @NonNull
  public final TextInputEditText planningEditStartTime;

  @NonNull
  public final TextInputLayout planningFinishDateInputLayout;

  @NonNull
  public final TextInputLayout planningFinishTimeInputLayout;

  @NonNull
  public final TextInputLayout planningStartDateInputLayout;

  @NonNull
  public final TextInputLayout planningStartTimeInputLayout;

  @NonNull
  public final TextView planningTextBeginHeader;

  @NonNull
  public final TextView planningTextEnd;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected PlanningViewModel mViewmodel;

  /**
   * Arguments must keep this exact order, since each is stored positionally in the field of the
   * same name; swapping two views of the same type would compile but mix them up.
   */
  protected DialogFragmentCreateEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemCalendarEventBinding choosedItem, TextView eventListSpinner,
      Button planningButtonCancel, Button planningButtonDelete, Button planningButtonOk,
      TextView planningDayTasksRecyclerViewText, ConstraintLayout planningDeletePlanContainer,
      ImageView planningDeletePlanIcon, TextView planningDeletePlanTextView,
      TextInputEditText planningEditFinishDate, TextInputEditText planningEditFinishTime,
      TextInputEditText planningEditStartDate, TextInputEditText planningEditStartTime,
      TextInputLayout planningFinishDateInputLayout, TextInputLayout planningFinishTimeInputLayout,
      TextInputLayout planningStartDateInputLayout, TextInputLayout planningStartTimeInputLayout,
      TextView planningTextBeginHeader, TextView planningTextEnd, RecyclerView rv) {
    // The superclass sets up the root and the local field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.choosedItem = choosedItem;
    // Must follow the assignment: registering makes the nested binding pass its rebind requests up
    // through this binding.
    setContainedBinding(this.choosedItem);
    this.eventListSpinner = eventListSpinner;
    this.planningButtonCancel = planningButtonCancel;
    this.planningButtonDelete = planningButtonDelete;
    this.planningButtonOk = planningButtonOk;
    this.planningDayTasksRecyclerViewText = planningDayTasksRecyclerViewText;
    this.planningDeletePlanContainer = planningDeletePlanContainer;
    this.planningDeletePlanIcon = planningDeletePlanIcon;
    this.planningDeletePlanTextView = planningDeletePlanTextView;
    this.planningEditFinishDate = planningEditFinishDate;
    this.planningEditFinishTime = planningEditFinishTime;
    this.planningEditStartDate = planningEditStartDate;
    this.planningEditStartTime = planningEditStartTime;
    this.planningFinishDateInputLayout = planningFinishDateInputLayout;
    this.planningFinishTimeInputLayout = planningFinishTimeInputLayout;
    this.planningStartDateInputLayout = planningStartDateInputLayout;
    this.planningStartTimeInputLayout = planningStartTimeInputLayout;
    this.planningTextBeginHeader = planningTextBeginHeader;
    this.planningTextEnd = planningTextEnd;
    this.rv = rv;
  }

  /**
   * The concrete binding decides whether setting the view model marks the bindings dirty and
   * schedules a pass.
   */
  public abstract void setViewmodel(@Nullable PlanningViewModel viewmodel);

  @Nullable
  public PlanningViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogFragmentCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is currently set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogFragmentCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return (DialogFragmentCreateEventBinding)ViewDataBinding.<DialogFragmentCreateEventBinding>inflateInternal(inflater, R.layout.dialog_fragment_create_event, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogFragmentCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached, so the caller must add it to a hierarchy.
    return (DialogFragmentCreateEventBinding)ViewDataBinding.<DialogFragmentCreateEventBinding>inflateInternal(inflater, R.layout.dialog_fragment_create_event, null, false, component);
  }

  @NonNull
  public static DialogFragmentCreateEventBinding bind(@NonNull View view) {
    // Forwards with the default component; the view must already hold this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogFragmentCreateEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library match the view to this binding type, including its nested
    // item binding.
    return (DialogFragmentCreateEventBinding)bind(component, view, R.layout.dialog_fragment_create_event);
  }
}
