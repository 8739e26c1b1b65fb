/*
 * Gives the item_photo_attachment_picker row a typed binding, made in one of two ways: inflate
 * builds a new view tree from the layout, and bind wraps a view tree already inflated from it.
 * Each overload without a component passes DataBindingUtil's default component to its longer
 * counterpart. Only those longer overloads name the layout id, handing it to ViewDataBinding's
 * inflateInternal or bind.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;

/**
 * Base binding for item_photo_attachment_picker, a bare row layout.
 */
public abstract class ItemPhotoAttachmentPickerBinding extends ViewDataBinding {
  /**
   * The class is abstract, so callers get instances through the static inflate and bind methods;
   * the count is the number of observed local fields.
   */
  protected ItemPhotoAttachmentPickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPhotoAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row to
    // a parent later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoAttachmentPickerBinding>inflateInternal(inflater, R.layout.item_photo_attachment_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's root gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoAttachmentPickerBinding>inflateInternal(inflater, R.layout.item_photo_attachment_picker, null, false, component);
  }

  @NonNull
  public static ItemPhotoAttachmentPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoAttachmentPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_photo_attachment_picker for this
    // lookup to yield this binding type.
    return (ItemPhotoAttachmentPickerBinding)bind(component, view, R.layout.item_photo_attachment_picker);
  }
}
