/*
 * Declares the binding for the fragment_calendar layout. It exposes five views as final fields,
 * keeps the PlanningViewModel for a subclass to set, and offers inflate and bind factories that
 * create the binding through ViewDataBinding for that layout id. setViewmodel is abstract, so the
 * subclass decides which views the model drives.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alamkanak.weekview.WeekView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel;

public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final WeekView dayView;

  @NonNull
  public final ImageView openDayPlanningIv;

  @NonNull
  public final MaterialCalendarView planningCalendarView;

  @NonNull
  public final TextView tvQuartal;

  @NonNull
  public final WeekView weekView;

  /**
   * Written by the subclass's setViewmodel; getViewmodel only returns it.
   */
  @Bindable
  protected PlanningViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observed fields the subclass registers. The view arguments
   * arrive in this fixed order from the subclass's bindings array.
   */
  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeekView dayView, ImageView openDayPlanningIv, MaterialCalendarView planningCalendarView,
      TextView tvQuartal, WeekView weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayView = dayView;
    this.openDayPlanningIv = openDayPlanningIv;
    this.planningCalendarView = planningCalendarView;
    this.tvQuartal = tvQuartal;
    this.weekView = weekView;
  }

  public abstract void setViewmodel(@Nullable PlanningViewModel viewmodel);

  @Nullable
  public PlanningViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
   * layout params to the root.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both the inflate and bind families end in these component-taking overloads.
   */
  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  /**
   * The view must come from fragment_calendar, because the layout id decides which binding class
   * is created for it.
   */
  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
