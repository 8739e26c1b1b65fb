/*
 * Declares the typed binding for the item_attachment_file layout: it carries one AttachmentItem
 * variable, exposes the delete button view, and provides inflate and bind factories. Inflating
 * creates the view tree from R.layout.item_attachment_file, while binding attaches to an existing
 * one. The overloads without a component use the default binding component and delegate to the
 * deprecated forms, which defer to ViewDataBinding for the concrete class.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem;

/**
 * Base binding for item_attachment_file: one attached photo or video with its delete button.
 */
public abstract class ItemAttachmentFileBinding extends ViewDataBinding {
  /**
   * Public and final, so code holding the binding can reach the delete button directly; the
   * subclass also sets its visibility from the item.
   */
  @NonNull
  public final ImageView imageViewDelete;

  @Bindable
  protected AttachmentItem mItem;

  protected ItemAttachmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned here, in the super constructor, so it is already usable when the subclass
    // constructor clears its tag.
    this.imageViewDelete = imageViewDelete;
  }

  public abstract void setItem(@Nullable AttachmentItem item);

  @Nullable
  public AttachmentItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAttachmentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttachmentFileBinding>inflateInternal(inflater, R.layout.item_attachment_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttachmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAttachmentFileBinding>inflateInternal(inflater, R.layout.item_attachment_file, null, false, component);
  }

  @NonNull
  public static ItemAttachmentFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if the view was inflated from item_attachment_file.
    return (ItemAttachmentFileBinding)bind(component, view, R.layout.item_attachment_file);
  }
}
