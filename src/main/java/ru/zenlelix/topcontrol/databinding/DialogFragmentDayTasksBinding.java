/*
 * Exposes the views of the dialog_fragment_day_tasks layout as typed final fields, and holds the
 * PlanningViewModel that the layout binds to. The static inflate and bind methods have
 * ViewDataBinding build the concrete subclass for this layout id. That subclass passes the views
 * into the constructor and implements setViewmodel, which writes mViewmodel. getViewmodel returns
 * null until setViewmodel has been called with a model.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel;

public abstract class DialogFragmentDayTasksBinding extends ViewDataBinding {
  @NonNull
  public final Button planningDayTasksButtonClose;

  @NonNull
  public final ProgressBar planningDayTasksProgressBar;

  @NonNull
  public final RecyclerView planningDayTasksRecyclerView;

  @NonNull
  public final TextView planningDayTasksRecyclerViewText;

  /**
   * Backing field for the bindable viewmodel variable. Only the subclass's setViewmodel writes it,
   * so it stays null before the first call or after a call with null.
   */
  @Bindable
  protected PlanningViewModel mViewmodel;

  /**
   * _localFieldCount sizes the parent's table of observed fields, with one slot per LiveData the
   * layout watches. The views must arrive in this parameter order.
   */
  protected DialogFragmentDayTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button planningDayTasksButtonClose, ProgressBar planningDayTasksProgressBar,
      RecyclerView planningDayTasksRecyclerView, TextView planningDayTasksRecyclerViewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planningDayTasksButtonClose = planningDayTasksButtonClose;
    this.planningDayTasksProgressBar = planningDayTasksProgressBar;
    this.planningDayTasksRecyclerView = planningDayTasksRecyclerView;
    this.planningDayTasksRecyclerViewText = planningDayTasksRecyclerViewText;
  }

  /**
   * The subclass stores the model, sets its dirty bit, notifies property listeners and schedules a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable PlanningViewModel viewmodel);

  @Nullable
  public PlanningViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component from DataBindingUtil. root supplies layout params and receives the
   * view only when attachToRoot is true.
   */
  @NonNull
  public static DialogFragmentDayTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.dialog_fragment_day_tasks and wraps the result in this
   * binding type, using the given component.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentDayTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentDayTasksBinding>inflateInternal(inflater, R.layout.dialog_fragment_day_tasks, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy.
   */
  @NonNull
  public static DialogFragmentDayTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentDayTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentDayTasksBinding>inflateInternal(inflater, R.layout.dialog_fragment_day_tasks, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DialogFragmentDayTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentDayTasksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from dialog_fragment_day_tasks, because the layout id
    // picks the binding class that is built.
    return (DialogFragmentDayTasksBinding)bind(component, view, R.layout.dialog_fragment_day_tasks);
  }
}
