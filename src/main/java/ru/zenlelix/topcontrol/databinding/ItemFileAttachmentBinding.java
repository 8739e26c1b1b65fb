/*
 * Gives typed access to the download icon, the extension icon and the file name text of the
 * attachment row layout, and to the TaskFileAttachmentItem shown in it. inflate and bind create or
 * attach a binding for R.layout.item_file_attachment. The concrete subclass stores the item
 * through setItem and writes its values into the three views on the next rebind.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.tasks.TaskFileAttachmentItem;

public abstract class ItemFileAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFileExtention;

  @NonNull
  public final TextView tvFilename;

  /**
   * Holds the attachment last passed to setItem, or null before any call. getItem returns it as
   * is.
   */
  @Bindable
  protected TaskFileAttachmentItem mItem;

  protected ItemFileAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDownload, ImageView ivFileExtention, TextView tvFilename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDownload = ivDownload;
    this.ivFileExtention = ivFileExtention;
    this.tvFilename = tvFilename;
  }

  /**
   * Accepts null. In that case the subclass binds a null filename, a null extension and downloaded
   * false.
   */
  public abstract void setItem(@Nullable TaskFileAttachmentItem item);

  @Nullable
  public TaskFileAttachmentItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFileAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the attachment row layout id. The binding component
    // may be null.
    return ViewDataBinding.<ItemFileAttachmentBinding>inflateInternal(inflater, R.layout.item_file_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFileAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates a row that is not attached to any container.
    return ViewDataBinding.<ItemFileAttachmentBinding>inflateInternal(inflater, R.layout.item_file_attachment, null, false, component);
  }

  @NonNull
  public static ItemFileAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from the attachment row layout instead of inflating a new
    // one.
    return (ItemFileAttachmentBinding)bind(component, view, R.layout.item_file_attachment);
  }
}
