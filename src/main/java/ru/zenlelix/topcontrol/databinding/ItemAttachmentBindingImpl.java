/*
 * Shows one support attachment: the first image gets its preview from setAttachmentDataPreview,
 * which receives the whole item, and the second image's visibility follows isVideo. Changes reach
 * the views only through executeBindings. That method runs after setItem or invalidateAll has set
 * a dirty bit and requested a rebind.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.data.models.support.AttachmentData;

/**
 * Binds item_attachment: the preview of the attachment, with a play mark on videos.
 */
public class ItemAttachmentBindingImpl extends ItemAttachmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final ImageView mboundView2;
  // dirty flags: 0x1L item, 0x2L full
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemAttachmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped, the root frame and the two images, found by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the preview adapter is called with a null item and the marker with
    // false even before any item arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports work outstanding while any dirty bit remains, that is, between a set and the next
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setItem((AttachmentData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable AttachmentData item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Callbacks registered on this binding hear of property 3 before the rebind is queued.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AttachmentData item = mItem;
    boolean itemVideo = false;

    // 0x3 covers both the item bit and the full bit: flags of 0x1 after a later setItem still
    // pass, while 0 after a finished pass skips all work.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemVideo = item.isVideo();
      }
      ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setAttachmentDataPreview(this.mboundView1, item);
      this.mboundView2.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(itemVideo));
    }
  }
}
