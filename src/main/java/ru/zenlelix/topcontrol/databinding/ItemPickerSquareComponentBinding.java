/*
 * Declares the typed view holder for the item_picker_square_component layout, which exposes one
 * CheckBox and the EntityValueItem bound to it. A subclass implements setItem and writes the
 * CheckBox. The static inflate and bind methods produce an instance from the layout resource, and
 * each short overload forwards DataBindingUtil.getDefaultComponent() to its longer form.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.task.EntityValueItem;

public abstract class ItemPickerSquareComponentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CheckBox button;

  @Bindable
  protected EntityValueItem mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
   * passes 0.
   */
  protected ItemPickerSquareComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setItem(@Nullable EntityValueItem Item);

  @Nullable
  public EntityValueItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPickerSquareComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickerSquareComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the returned binding's root
    // is not added to it.
    return ViewDataBinding.<ItemPickerSquareComponentBinding>inflateInternal(inflater, R.layout.item_picker_square_component, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPickerSquareComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickerSquareComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPickerSquareComponentBinding>inflateInternal(inflater, R.layout.item_picker_square_component, null, false, component);
  }

  public static ItemPickerSquareComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPickerSquareComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against R.layout.item_picker_square_component and narrows it
    // to this type.
    return (ItemPickerSquareComponentBinding)bind(component, view, R.layout.item_picker_square_component);
  }
}
