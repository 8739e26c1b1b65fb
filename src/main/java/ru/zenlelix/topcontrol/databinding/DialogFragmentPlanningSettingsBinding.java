/*
 * Holds typed references to the planning settings dialog's views: header texts, a view-mode and a
 * task-mode radio group with radio buttons, and OK and Cancel buttons. It also holds the
 * PlanningViewModel that the layout binds to. Instances come from the static inflate or bind
 * methods, which have ViewDataBinding build the concrete subclass for
 * R.layout.dialog_fragment_planning_settings. That subclass passes the views through the
 * constructor and implements setViewmodel. getViewmodel returns null until a model has been set.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel;

public abstract class DialogFragmentPlanningSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button planningSettingsDialogCancelButton;

  @NonNull
  public final TextView planningSettingsDialogHeader;

  @NonNull
  public final Button planningSettingsDialogOkButton;

  /**
   * This header and the task-mode radio group below are the views that the subclass drives from
   * data. It sets their visibility from the view model's calendar type.
   */
  @NonNull
  public final TextView planningSettingsDialogTaskModeHeader;

  @NonNull
  public final RadioGroup planningSettingsDialogTaskModeRadioGroup;

  @NonNull
  public final TextView planningSettingsDialogViewModeHeader;

  @NonNull
  public final RadioGroup planningSettingsDialogViewModeRadioGroup;

  /**
   * The radio fields follow the alphabetical order of their ids, which need not match their order
   * on screen. radioMounth keeps the spelling of its layout id.
   */
  @NonNull
  public final RadioButton radioCount;

  @NonNull
  public final RadioButton radioDay;

  @NonNull
  public final RadioButton radioHours;

  @NonNull
  public final RadioButton radioMounth;

  @NonNull
  public final RadioButton radioWeek;

  /**
   * Backing field for the bindable viewmodel variable. The subclass's setViewmodel writes it, so
   * it is null until that call or after a call with null.
   */
  @Bindable
  protected PlanningViewModel mViewmodel;

  /**
   * Several parameters share a type: three TextViews, two Buttons, two RadioGroups and five
   * RadioButtons. A caller that swaps two of them still compiles but wires the wrong view to a
   * field.
   */
  protected DialogFragmentPlanningSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button planningSettingsDialogCancelButton,
      TextView planningSettingsDialogHeader, Button planningSettingsDialogOkButton,
      TextView planningSettingsDialogTaskModeHeader,
      RadioGroup planningSettingsDialogTaskModeRadioGroup,
      TextView planningSettingsDialogViewModeHeader,
      RadioGroup planningSettingsDialogViewModeRadioGroup, RadioButton radioCount,
      RadioButton radioDay, RadioButton radioHours, RadioButton radioMounth, RadioButton radioWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planningSettingsDialogCancelButton = planningSettingsDialogCancelButton;
    this.planningSettingsDialogHeader = planningSettingsDialogHeader;
    this.planningSettingsDialogOkButton = planningSettingsDialogOkButton;
    this.planningSettingsDialogTaskModeHeader = planningSettingsDialogTaskModeHeader;
    this.planningSettingsDialogTaskModeRadioGroup = planningSettingsDialogTaskModeRadioGroup;
    this.planningSettingsDialogViewModeHeader = planningSettingsDialogViewModeHeader;
    this.planningSettingsDialogViewModeRadioGroup = planningSettingsDialogViewModeRadioGroup;
    this.radioCount = radioCount;
    this.radioDay = radioDay;
    this.radioHours = radioHours;
    this.radioMounth = radioMounth;
    this.radioWeek = radioWeek;
  }

  /**
   * The subclass stores the model, sets its dirty bit, notifies listeners and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable PlanningViewModel viewmodel);

  @Nullable
  public PlanningViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses DataBindingUtil's default component. root gives layout params and receives the view only
   * when attachToRoot is true.
   */
  @NonNull
  public static DialogFragmentPlanningSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPlanningSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_fragment_planning_settings and returns it wrapped
    // in this binding type.
    return ViewDataBinding.<DialogFragmentPlanningSettingsBinding>inflateInternal(inflater, R.layout.dialog_fragment_planning_settings, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static DialogFragmentPlanningSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPlanningSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentPlanningSettingsBinding>inflateInternal(inflater, R.layout.dialog_fragment_planning_settings, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DialogFragmentPlanningSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentPlanningSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view comes from this layout, because the layout id selects the
    // binding class.
    return (DialogFragmentPlanningSettingsBinding)bind(component, view, R.layout.dialog_fragment_planning_settings);
  }
}
