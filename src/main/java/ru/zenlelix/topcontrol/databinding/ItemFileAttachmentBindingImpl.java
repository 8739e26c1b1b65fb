/*
 * Shows one TaskFileAttachmentItem in the attachment row. setItem and invalidateAll raise bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits under the
 * lock, reads filename, downloaded and extension from the item, and passes them to the file name
 * view, the download icon and the extension icon.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFileAttachmentBindingImpl extends ItemFileAttachmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone, so mapBindings relies only on binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFileAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots. Slot 0 holds the root ConstraintLayout, which has no public field and
        // is kept in mboundView0, and slots 1 to 3 hold the three row views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFileAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivDownload.setTag(null);
        this.ivFileExtention.setTag(null);
        // The root is assigned after super returns because the base constructor takes only the
        // three public views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFilename.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It alone satisfies the 0x3 check in
                // executeBindings, so the next pass writes every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only property id 3, the id that setItem reports through notifyPropertyChanged.
        if (3 == variableId) {
            setItem((ru.zenlelix.topcontrol.data.models.tasks.TaskFileAttachmentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenlelix.topcontrol.data.models.tasks.TaskFileAttachmentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks the item bit and schedules a rebind. The views change only when
            // executeBindings runs, not inside this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFilename = null;
        boolean itemDownloaded = false;
        ru.zenlelix.topcontrol.data.models.tasks.TaskFileAttachmentItem item = mItem;
        java.lang.String itemExtension = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves filename and extension null and downloaded false, and those
                // defaults are still written to the views.
                if (item != null) {
                    // read item.filename
                    itemFilename = item.getFilename();
                    // read item.downloaded
                    itemDownloaded = item.isDownloaded();
                    // read item.extension
                    itemExtension = item.getExtension();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setDownloadIcon(this.ivDownload, itemDownloaded);
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setIconToExtention(this.ivFileExtention, itemExtension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilename, itemFilename);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L)item
        flag 1 (0x2L)null
    flag mapping end*/
}
