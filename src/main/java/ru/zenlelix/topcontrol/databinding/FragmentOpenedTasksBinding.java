/*
 * Declares the abstract binding type for the opened-tasks layout, exposing eight public final
 * fields. These are the floating action button, the map container, a footer space, two
 * RelativeLayouts, the tab strip, the pager and the included toolbar binding. The view model and
 * toolbar type live in protected fields that the getters read and that abstract setters,
 * implemented by a subclass, fill. Instances come only from the static inflate and bind methods.
 * Each undeprecated overload supplies DataBindingUtil's default component and delegates to a
 * deprecated one that names R.layout.fragment_opened_tasks.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.common.view.ViewPagerFixed;
import ru.zenlelix.topcontrol.ui.opened_tasks.viewmodels.OpenedTasksViewModel;

/**
 * Base binding for fragment_opened_tasks: the task list pager with its tabs, the map container, the
 * list/map button and the toolbar.
 */
public abstract class FragmentOpenedTasksBinding extends ViewDataBinding {
  /**
   * Like the other view fields, assigned once in the constructor and not null afterwards.
   */
  @NonNull
  public final FloatingActionButton fabOpenedTasks;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final Space openedTasksFooter;

  @NonNull
  public final RelativeLayout openedTasksRoot;

  @NonNull
  public final TabLayout tabTasks;

  /**
   * A binding of the included toolbar layout rather than a plain view; the constructor registers
   * it as a child.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Typed as ViewPagerFixed, so callers get that class directly without a cast.
   */
  @NonNull
  public final ViewPagerFixed viewPagerOpenedTasks;

  @NonNull
  public final RelativeLayout viewTabTasks;

  /**
   * Stored only through the abstract setter. The getter returns whatever was last set, including
   * null.
   */
  @Bindable
  protected OpenedTasksViewModel mViewmodel;

  @Bindable
  protected ToolbarType mToolbarType;

  /**
   * Arguments are in alphabetical order of field name, not layout order. A subclass must cast each
   * entry of its bindings array into the matching argument.
   */
  protected FragmentOpenedTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabOpenedTasks,
      FrameLayout mapContainer,
      Space openedTasksFooter,
      RelativeLayout openedTasksRoot,
      TabLayout tabTasks,
      ToolbarBinding toolbar,
      ViewPagerFixed viewPagerOpenedTasks,
      RelativeLayout viewTabTasks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabOpenedTasks = fabOpenedTasks;
    this.mapContainer = mapContainer;
    this.openedTasksFooter = openedTasksFooter;
    this.openedTasksRoot = openedTasksRoot;
    this.tabTasks = tabTasks;
    this.toolbar = toolbar;
    // Registering the toolbar as a contained binding needs this.toolbar to be assigned first.
    setContainedBinding(this.toolbar);
    this.viewPagerOpenedTasks = viewPagerOpenedTasks;
    this.viewTabTasks = viewTabTasks;
  }

  public abstract void setViewmodel(@Nullable OpenedTasksViewModel viewmodel);

  @Nullable
  public OpenedTasksViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  /**
   * With attachToRoot false, the inflated root is returned without being added to root.
   */
  @NonNull
  public static FragmentOpenedTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenedTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end in inflateInternal with this layout resource.
    return ViewDataBinding.<FragmentOpenedTasksBinding>inflateInternal(inflater, R.layout.fragment_opened_tasks, root, attachToRoot, component);
  }

  /**
   * The same as passing a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentOpenedTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenedTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenedTasksBinding>inflateInternal(inflater, R.layout.fragment_opened_tasks, null, false, component);
  }

  /**
   * For a view already inflated from fragment_opened_tasks.
   */
  @NonNull
  public static FragmentOpenedTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenedTasksBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type.
    return (FragmentOpenedTasksBinding)bind(component, view, R.layout.fragment_opened_tasks);
  }
}
