/*
 * Declares the typed view holder for the item_picker_photo_component layout: a CheckBox, a
 * description TextView, an ImageView and the EntityValuePhotoItem they show. A subclass implements
 * setItem and writes the views. The static inflate and bind methods create or attach an instance
 * for that layout resource, and the short overloads pass DataBindingUtil.getDefaultComponent() to
 * the longer ones.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.task.EntityValuePhotoItem;

public abstract class ItemPickerPhotoComponentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CheckBox button;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView iv;

  /**
   * Kept in the base class so getItem works here. setItem in the subclass assigns it before
   * scheduling a rebind.
   */
  @Bindable
  protected EntityValuePhotoItem mItem;

  protected ItemPickerPhotoComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox button, TextView descriptionTv, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.descriptionTv = descriptionTv;
    this.iv = iv;
  }

  public abstract void setItem(@Nullable EntityValuePhotoItem Item);

  @Nullable
  public EntityValuePhotoItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPickerPhotoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickerPhotoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_picker_photo_component and returns its binding. With
    // attachToRoot false, root supplies only layout params and the new view is not added to it.
    return ViewDataBinding.<ItemPickerPhotoComponentBinding>inflateInternal(inflater, R.layout.item_picker_photo_component, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPickerPhotoComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickerPhotoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<ItemPickerPhotoComponentBinding>inflateInternal(inflater, R.layout.item_picker_photo_component, null, false, component);
  }

  public static ItemPickerPhotoComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPickerPhotoComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against R.layout.item_picker_photo_component and narrows it to
    // this type.
    return (ItemPickerPhotoComponentBinding)bind(component, view, R.layout.item_picker_photo_component);
  }
}
