/*
 * Binds the item_dimension layout, exposing its value TextView and holding one bindable
 * TaskDimensionDataItem. Every inflate and bind overload ends in ViewDataBinding with this layout
 * id, using the default binding component unless one is given. The subclass's setItem stores the
 * item and schedules the text update.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.tasks.TaskDimensionDataItem;

public abstract class ItemDimensionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvValue;

  /**
   * Item currently shown; it is null before setItem and is returned as stored by getItem.
   */
  @Bindable
  protected TaskDimensionDataItem mItem;

  protected ItemDimensionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvValue = tvValue;
  }

  public abstract void setItem(@Nullable TaskDimensionDataItem item);

  @Nullable
  public TaskDimensionDataItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the view stays
    // detached.
    return ViewDataBinding.<ItemDimensionBinding>inflateInternal(inflater, R.layout.item_dimension, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDimensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without parent layout parameters.
    return ViewDataBinding.<ItemDimensionBinding>inflateInternal(inflater, R.layout.item_dimension, null, false, component);
  }

  public static ItemDimensionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDimensionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_dimension.
    return (ItemDimensionBinding)bind(component, view, R.layout.item_dimension);
  }
}
