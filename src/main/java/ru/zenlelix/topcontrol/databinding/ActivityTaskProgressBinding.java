/*
 * Gives typed access to activity_task_progress. Public fields hold the container frame and the
 * counter text view, and a bindable field holds the view model. Static factories inflate or bind
 * the layout and cast the result to this type. The subclass implements setViewmodel, which also
 * drives the overlay bound to the view model.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel;

/**
 * Base binding for activity_task_progress: the container of the task screens and the counter shown
 * while completed tasks are being sent.
 */
public abstract class ActivityTaskProgressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Held by reference only; no expression in this layout writes its text.
   */
  @NonNull
  public final TextView tvLoadingCount;

  /**
   * Null until setViewmodel is called; getViewmodel returns it as last stored.
   */
  @Bindable
  protected TaskProgressViewModel mViewmodel;

  protected ActivityTaskProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      TextView tvLoadingCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    // No contained binding is linked here, because the layout includes no other binding.
    this.tvLoadingCount = tvLoadingCount;
  }

  /**
   * The implementation marks the view model dirty and schedules a rebind, so a new view model has
   * its LiveData read again.
   */
  public abstract void setViewmodel(@Nullable TaskProgressViewModel viewmodel);

  @Nullable
  public TaskProgressViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityTaskProgressBinding>inflateInternal(inflater, R.layout.activity_task_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityTaskProgressBinding>inflateInternal(inflater, R.layout.activity_task_progress, null, false, component);
  }

  @NonNull
  public static ActivityTaskProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of an activity_task_progress layout; otherwise the cast fails.
    return (ActivityTaskProgressBinding)bind(component, view, R.layout.activity_task_progress);
  }
}
