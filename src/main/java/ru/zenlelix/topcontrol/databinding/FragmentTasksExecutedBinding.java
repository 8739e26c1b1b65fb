/*
 * Declares the binding for the fragment_tasks_executed layout. It holds the list, the
 * swipe-refresh container and the included toolbar binding, plus two bindable variables whose
 * setters a subclass must supply. The static inflate and bind methods hand the layout id to the
 * data binding library, using the default component when none is given, and cast the result to
 * this type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.tasks_executed.viewmodels.TasksExecutedViewModel;

public abstract class FragmentTasksExecutedBinding extends ViewDataBinding {

  protected FragmentTasksExecutedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SwipeRefreshLayout srl, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
    // Links the included toolbar binding to this one as its container, so that the two are bound
    // together.
    setContainedBinding(this.toolbar);
  }

  public abstract void setToolbarType(ToolbarType type);

  /**
   * Returns the last value passed to the subclass setter, or null before any call.
   */
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  public abstract void setViewmodel(TasksExecutedViewModel viewmodel);

  public TasksExecutedViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentTasksExecutedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tasks_executed, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTasksExecutedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTasksExecutedBinding>inflateInternal(inflater, R.layout.fragment_tasks_executed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTasksExecutedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tasks_executed, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTasksExecutedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTasksExecutedBinding>inflateInternal(inflater, R.layout.fragment_tasks_executed, null, false, component);
  }

  /**
   * view is expected to be the root inflated from fragment_tasks_executed.
   */
  public static FragmentTasksExecutedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTasksExecutedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTasksExecutedBinding)bind(component, view, R.layout.fragment_tasks_executed);
  }

  /**
   * Read by the subclass's binding pass to set the toolbar type; null until set.
   */
  @Nullable
  @Bindable
  protected ToolbarType mToolbarType;

  @Nullable
  @Bindable
  protected TasksExecutedViewModel mViewmodel;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final ToolbarBinding toolbar;
}
