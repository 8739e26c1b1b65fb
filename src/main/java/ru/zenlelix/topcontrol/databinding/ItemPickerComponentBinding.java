/*
 * Typed binding for the item_picker_component row. It exposes the RadioButton as button and keeps
 * the EntityValueItem the row shows in mItem. Callers get an instance from inflate or bind, then
 * call setItem, which a subclass implements; getItem only reads the stored field. The factory
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * name the layout id.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.task.EntityValueItem;

/**
 * Base binding for item_picker_component: one radio choice of a single-choice component.
 */
public abstract class ItemPickerComponentBinding extends ViewDataBinding {
  /**
   * Found when the layout is mapped; the constructor only stores it.
   */
  @NonNull
  public final RadioButton button;

  @Bindable
  protected EntityValueItem mItem;

  protected ItemPickerComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * Abstract, so the layout-specific subclass decides how a new item is stored and when the views
   * refresh.
   */
  public abstract void setItem(@Nullable EntityValueItem item);

  @Nullable
  public EntityValueItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPickerComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickerComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; the caller adds the row to its
    // parent.
    return ViewDataBinding.<ItemPickerComponentBinding>inflateInternal(inflater, R.layout.item_picker_component, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPickerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickerComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPickerComponentBinding>inflateInternal(inflater, R.layout.item_picker_component, null, false, component);
  }

  @NonNull
  public static ItemPickerComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickerComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_picker_component for the cast to
    // hold.
    return (ItemPickerComponentBinding)bind(component, view, R.layout.item_picker_component);
  }
}
