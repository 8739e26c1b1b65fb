/*
 * Declares the typed binding for the item_measure layout, with one TaskMeasureDataItem variable
 * and the static factories that produce it. Each inflate builds R.layout.item_measure, optionally
 * under a parent, and each bind wraps a view that already came from that layout. The overloads
 * lacking a component supply the default one and go through the deprecated forms into
 * ViewDataBinding, which creates the concrete subclass. Callers then pass the measure to setItem.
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

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.tasks.TaskMeasureDataItem;

/**
 * Base binding for item_measure: one measure of a task, name and value.
 */
public abstract class ItemMeasureBinding extends ViewDataBinding {
  /**
   * The measure last passed to setItem, read when the views are rebound; null until then.
   */
  @Bindable
  protected TaskMeasureDataItem mItem;

  protected ItemMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TaskMeasureDataItem item);

  @Nullable
  public TaskMeasureDataItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is also added to root; either way the returned binding's
    // root is the layout's top view.
    return ViewDataBinding.<ItemMeasureBinding>inflateInternal(inflater, R.layout.item_measure, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMeasureBinding>inflateInternal(inflater, R.layout.item_measure, null, false, component);
  }

  @NonNull
  public static ItemMeasureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeasureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMeasureBinding)bind(component, view, R.layout.item_measure);
  }
}
