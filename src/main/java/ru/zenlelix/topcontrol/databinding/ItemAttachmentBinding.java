/*
 * Declares the typed binding for the item_attachment layout, holding one AttachmentData variable
 * and the static ways to get an instance. The inflate overloads build the layout from scratch,
 * while bind wraps a view that already came from that layout. The shorter forms pass the default
 * binding component to the deprecated forms, which hand off to ViewDataBinding so the library
 * picks the concrete subclass. After obtaining one, callers set the item and the subclass draws
 * it.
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
import ru.zenlelix.topcontrol.data.models.support.AttachmentData;

/**
 * Base binding for item_attachment: the preview of one support issue attachment.
 */
public abstract class ItemAttachmentBinding extends ViewDataBinding {
  /**
   * Set only through setItem in the subclass; getItem returns it as is, null before the first set.
   */
  @Bindable
  protected AttachmentData mItem;

  protected ItemAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AttachmentData item);

  @Nullable
  public AttachmentData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, null, false, component);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAttachmentBinding)bind(component, view, R.layout.item_attachment);
  }
}
