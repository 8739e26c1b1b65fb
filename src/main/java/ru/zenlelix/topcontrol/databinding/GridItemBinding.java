/*
 * Declares the typed binding for the grid_item layout. It holds the ChainItem variable and offers
 * static factories that either inflate that layout or attach to an already inflated view. Every
 * inflate and bind overload without a component argument forwards to its deprecated twin with the
 * default binding component. Those twins call into ViewDataBinding, so the data binding library
 * chooses the concrete subclass that fills the views. Callers obtain an instance, then call
 * setItem; getItem only returns what was last set.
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
import ru.zenlelix.topcontrol.data.models.task.ChainItem;

/**
 * Base binding for grid_item: one chain cell of the question grid.
 */
public abstract class GridItemBinding extends ViewDataBinding {
  /**
   * Last item given to setItem, read by the subclass on each rebind; null until set.
   */
  @Bindable
  protected ChainItem mItem;

  protected GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ChainItem item);

  @Nullable
  public ChainItem getItem() {
    return mItem;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridItemBinding>inflateInternal(inflater, R.layout.grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GridItemBinding>inflateInternal(inflater, R.layout.grid_item, null, false, component);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GridItemBinding)bind(component, view, R.layout.grid_item);
  }
}
