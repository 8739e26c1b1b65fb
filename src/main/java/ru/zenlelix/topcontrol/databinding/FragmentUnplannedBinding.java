/*
 * Declares the abstract binding type for the unplanned-tasks layout, whose one exposed view is a
 * RecyclerView. The view model is kept behind an abstract setter and read back by the getter.
 * Instances come from the static inflate and bind methods, which resolve
 * R.layout.fragment_unplanned through ViewDataBinding.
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

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel;

/**
 * Base binding for fragment_unplanned: the list of tasks without a planned time.
 */
public abstract class FragmentUnplannedBinding extends ViewDataBinding {
  /**
   * Set in the constructor. The subclass takes it from slot 0, so it is the layout's root view.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Holds whatever the setter last stored, and is null before any call.
   */
  @Bindable
  protected PlanningViewModel mViewmodel;

  protected FragmentUnplannedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  /**
   * The subclass stores the value without marking anything dirty.
   */
  public abstract void setViewmodel(@Nullable PlanningViewModel viewmodel);

  @Nullable
  public PlanningViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, the root is returned without being added to root.
   */
  @NonNull
  public static FragmentUnplannedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnplannedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads finish in inflateInternal with this layout resource.
    return ViewDataBinding.<FragmentUnplannedBinding>inflateInternal(inflater, R.layout.fragment_unplanned, root, attachToRoot, component);
  }

  /**
   * The same as a null parent with attachToRoot false.
   */
  @NonNull
  public static FragmentUnplannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnplannedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnplannedBinding>inflateInternal(inflater, R.layout.fragment_unplanned, null, false, component);
  }

  /**
   * For a view already inflated from fragment_unplanned.
   */
  @NonNull
  public static FragmentUnplannedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnplannedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type.
    return (FragmentUnplannedBinding)bind(component, view, R.layout.fragment_unplanned);
  }
}
