/*
 * Gives typed access to the dialog_fragment_choose_day_calendar layout, exposing its calendar view
 * directly and holding a PlanningViewModel variable. Its static factories inflate the layout or
 * attach to an existing view from it. The no-component overloads supply DataBindingUtil's default
 * component and forward to the overloads that delegate to ViewDataBinding. The concrete subclass
 * finds the calendar view and passes it to the constructor, so the field is set before any caller
 * can use the binding.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel;

public abstract class DialogFragmentChooseDayCalendarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCalendarView planningCalendarView;

  @Bindable
  protected PlanningViewModel mViewmodel;

  protected DialogFragmentChooseDayCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCalendarView planningCalendarView) {
    // The superclass must be set up first; only then can this class store its own view reference.
    super(_bindingComponent, _root, _localFieldCount);
    this.planningCalendarView = planningCalendarView;
  }

  /**
   * The concrete binding decides whether setting the view model schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable PlanningViewModel viewmodel);

  @Nullable
  public PlanningViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogFragmentChooseDayCalendarBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogFragmentChooseDayCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return (DialogFragmentChooseDayCalendarBinding)ViewDataBinding.<DialogFragmentChooseDayCalendarBinding>inflateInternal(inflater, R.layout.dialog_fragment_choose_day_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentChooseDayCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogFragmentChooseDayCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return (DialogFragmentChooseDayCalendarBinding)ViewDataBinding.<DialogFragmentChooseDayCalendarBinding>inflateInternal(inflater, R.layout.dialog_fragment_choose_day_calendar, null, false, component);
  }

  @NonNull
  public static DialogFragmentChooseDayCalendarBinding bind(@NonNull View view) {
    // Forwards with the default component; the view must already hold this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogFragmentChooseDayCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library match the view to this binding type.
    return (DialogFragmentChooseDayCalendarBinding)bind(component, view, R.layout.dialog_fragment_choose_day_calendar);
  }
}
