/*
 * Binds one EntityValuePhotoItem to a photo picker row. The row has a CheckBox for checked and
 * read-only state, an ImageView fed from previewUrl, a description TextView and an unnamed
 * TextView for countTitle. setItem, or setVariable with id 3, stores the item, sets bit 0x1 of
 * mDirtyFlags and requests a rebind. invalidateAll sets bit 0x2 and runs from the constructor.
 * executeBindings takes and clears the flags under the lock, reads each item field once and writes
 * all five view properties when either bit is set.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPickerPhotoComponentBindingImpl extends ItemPickerPhotoComponentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemPickerPhotoComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views. The private constructor reads them by index: 0 root, 1
        // CheckBox, 2 ImageView, 3 count text, 4 description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemPickerPhotoComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
        );
        this.button.setTag(null);
        this.descriptionTv.setTag(null);
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones starting value, until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((ru.zenlelix.topcontrol.data.models.task.EntityValuePhotoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ru.zenlelix.topcontrol.data.models.task.EntityValuePhotoItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Copying and zeroing the flags inside the lock means a setItem that arrives during a pass
        // sets a fresh bit and gets its own rebind instead of being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDesc = null;
        boolean itemReadOnly = false;
        java.lang.String itemPreviewUrl = null;
        java.lang.String itemCountTitle = null;
        boolean itemIsChecked = false;
        ru.zenlelix.topcontrol.data.models.task.EntityValuePhotoItem item = mItem;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is 1, so this block runs. With a
        // null item every string stays null and isChecked stays false, while readOnly false
        // becomes true, so the CheckBox is enabled and unchecked.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.readOnly
                    itemReadOnly = item.getReadOnly();
                    // read item.previewUrl
                    itemPreviewUrl = item.getPreviewUrl();
                    // read item.countTitle
                    itemCountTitle = item.getCountTitle();
                    // read item.isChecked()
                    itemIsChecked = item.isChecked();
                }
            // read !item.readOnly
            itemReadOnly = !itemReadOnly;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.button, itemIsChecked);
            this.button.setEnabled(itemReadOnly);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTv, itemDesc);
            // previewUrl is passed unchanged, possibly null, to the project's setImageUrl adapter.
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setImageUrl(this.iv, itemPreviewUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCountTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
