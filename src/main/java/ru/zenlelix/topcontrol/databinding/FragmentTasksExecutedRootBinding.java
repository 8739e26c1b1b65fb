/*
 * Declares the binding for the fragment_tasks_executed_root layout. It has the same shape as the
 * executed-tasks binding: a list, a swipe-refresh container, an included toolbar binding and two
 * bindable variables, here a TasksExecutedRootViewModel and a ToolbarType. Subclasses supply the
 * setters, and the getters return the stored fields. The static inflate and bind methods pass this
 * layout id to the data binding library and fill in the default component when none is given.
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
import ru.zenlelix.topcontrol.ui.tasks_executed_root.viewmodels.TasksExecutedRootViewModel;

public abstract class FragmentTasksExecutedRootBinding extends ViewDataBinding {

  protected FragmentTasksExecutedRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SwipeRefreshLayout srl, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
    // Registers the included toolbar as a contained binding of this one, so that the two are bound
    // together.
    setContainedBinding(this.toolbar);
  }

  public abstract void setViewmodel(TasksExecutedRootViewModel viewmodel);

  public TasksExecutedRootViewModel getViewmodel() {
    // Null until the subclass setter has been called.
    return mViewmodel;
  }

  public abstract void setToolbarType(ToolbarType type);

  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  @NonNull
  public static FragmentTasksExecutedRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tasks_executed_root, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTasksExecutedRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_tasks_executed_root under root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentTasksExecutedRootBinding>inflateInternal(inflater, R.layout.fragment_tasks_executed_root, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTasksExecutedRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tasks_executed_root, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTasksExecutedRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached.
    return ViewDataBinding.<FragmentTasksExecutedRootBinding>inflateInternal(inflater, R.layout.fragment_tasks_executed_root, null, false, component);
  }

  public static FragmentTasksExecutedRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTasksExecutedRootBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; view is expected to be the root of this layout.
    return (FragmentTasksExecutedRootBinding)bind(component, view, R.layout.fragment_tasks_executed_root);
  }

  @Nullable
  @Bindable
  protected TasksExecutedRootViewModel mViewmodel;

  /**
   * Read by a subclass's binding pass for the toolbar; null until set.
   */
  @Nullable
  @Bindable
  protected ToolbarType mToolbarType;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final ToolbarBinding toolbar;
}
