/*
 * Declares the binding type for the day-planning dialog layout. It holds typed references to the
 * layout's views and the bindable view-model variable, and offers static inflate and bind
 * factories that all resolve to R.layout.dialog_fragment_day_planning. A subclass supplies
 * setViewmodel and does the actual binding work.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel;

public abstract class DialogFragmentDayPlanningBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final TextView endDateView;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final TextView eventListSpinner;

  @NonNull
  public final RecyclerView planningEventsRv;

  @NonNull
  public final LinearLayout startDateLayout;

  @NonNull
  public final TextView startDateView;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final TextInputEditText textInputEditText;

  /**
   * Holds the view model for binding expressions; a subclass's setViewmodel sets it, and
   * getViewmodel returns it without any checks.
   */
  @Bindable
  protected PlanningViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks; the view
   * arguments are stored in the public final fields unchanged.
   */
  protected DialogFragmentDayPlanningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnOk,
      LinearLayout endDateLayout, TextView endDateView,
      TextView endTimeView, TextView eventListSpinner, RecyclerView planningEventsRv,
      LinearLayout startDateLayout, TextView startDateView,
      TextView startTimeView, TextInputEditText textInputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.endDateLayout = endDateLayout;
    this.endDateView = endDateView;
    this.endTimeView = endTimeView;
    this.eventListSpinner = eventListSpinner;
    this.planningEventsRv = planningEventsRv;
    this.startDateLayout = startDateLayout;
    this.startDateView = startDateView;
    this.startTimeView = startTimeView;
    this.textInputEditText = textInputEditText;
  }

  public abstract void setViewmodel(@Nullable PlanningViewModel viewmodel);

  @Nullable
  public PlanningViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogFragmentDayPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentDayPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<DialogFragmentDayPlanningBinding>inflateInternal(inflater, R.layout.dialog_fragment_day_planning, null, false, component);
  }

  @NonNull
  public static DialogFragmentDayPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentDayPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentDayPlanningBinding>inflateInternal(inflater, R.layout.dialog_fragment_day_planning, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentDayPlanningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentDayPlanningBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentDayPlanningBinding)bind(component, view, R.layout.dialog_fragment_day_planning);
  }
}
