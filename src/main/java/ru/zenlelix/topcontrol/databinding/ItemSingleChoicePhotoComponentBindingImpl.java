/*
 * Binds an EntityValuePhotoItem to a LinearLayout row that holds a radio button, a preview image,
 * a description text and a count text. setItem or setVariable stores the item, sets dirty bit 0x1
 * and asks for a rebind. invalidateAll sets bit 0x2. executeBindings later takes and clears the
 * bits under the lock, reads the item's fields once and pushes them into every view. mDirtyFlags
 * is the only field read and written under synchronized(this).
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSingleChoicePhotoComponentBindingImpl extends ItemSingleChoicePhotoComponentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;

    }
    
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView3;

    public ItemSingleChoicePhotoComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-slot array from the root. With no includes and no id-only views,
        // the slots are: 0 root, 1 button, 2 image, 3 count text, 4 description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSingleChoicePhotoComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // Each view is now held in a field, so the tags used to find it are cleared.
        this.button.setTag(null);
        this.descriptionTv.setTag(null);
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This first invalidation makes the first pass fill every view even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. It replaces the all-ones starting value,
                // and 0x2 alone still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and the cast fails for any object that is not an
        // EntityValuePhotoItem. Any other id changes nothing and returns false.
        if (3 == variableId) {
            setItem((ru.zenlelix.topcontrol.data.models.task.EntityValuePhotoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenlelix.topcontrol.data.models.task.EntityValuePhotoItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // mItem is written outside the lock; only the dirty bit is guarded.
            mDirtyFlags |= 0x1L;
        }
        // Views are not updated here. Listeners hear of property 3, and the views change on the
        // scheduled rebind.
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
            // The flags are copied and zeroed in one locked step. A setItem that arrives during
            // this pass sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemReadOnly = false;
        ru.zenlelix.topcontrol.data.models.task.EntityValuePhotoItem item = mItem;
        java.lang.String itemDesc = null;
        boolean itemIsChecked = false;
        java.lang.String itemCountTitle = null;
        boolean itemReadOnlyItemButtonAndroidEnabled = false;
        java.lang.String itemPreviewUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay in place: null description, count and preview
                // URL, unchecked, and readOnly false. The button therefore ends up enabled.
                if (item != null) {
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.isReadOnly
                    itemReadOnly = item.getReadOnly();
                    // read item.previewUrl
                    itemPreviewUrl = item.getPreviewUrl();
                    // read item.countTitle
                    itemCountTitle = item.getCountTitle();
                    // read item.isChecked
                    itemIsChecked = item.isChecked();
                }


                // read !item.isReadOnly
                itemReadOnlyItemButtonAndroidEnabled = !itemReadOnly;
        }
        // Either dirty bit refreshes all five bound views together. No view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setEnabled(itemReadOnlyItemButtonAndroidEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.button, itemIsChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTv, itemDesc);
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
