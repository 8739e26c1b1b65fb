/*
 * Holds the audio track row's views and applies the model to them. Two dirty bits are kept: 0x1
 * for the item and 0x2 for a full refresh. setItem and invalidateAll set a bit under the object's
 * lock and request a rebind. executeBindings later takes and clears the bits in one step, reads
 * canDelete from the item, and updates the delete icon and the AudioView. The constructor ends
 * with invalidateAll, so the first pass runs even if no item is ever set.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAudioTrackBindingImpl extends ItemAudioTrackBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.keenfin.audioview.AudioView mboundView1;

    public ItemAudioTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up three views from the root, and the private constructor casts by their array
        // index: 0 is the root layout, 1 the AudioView and 2 the delete icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAudioTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.ivDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.keenfin.audioview.AudioView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with only the full-refresh bit 0x2. executeBindings
                // treats it like an item change because its mask 0x3 covers both bits.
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
        // Only variable id 3 is accepted. Any other id leaves the binding untouched and returns
        // false, so callers can tell it was ignored.
        if (3 == variableId) {
            setItem((ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending full refresh; for example, 0x2 followed by setItem gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock the setters use means a bit set by another
        // thread during this pass stays set and causes a later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentItemViewModel item = mItem;
        boolean itemCanDelete = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item canDelete stays false, and the null model is still passed to
                // the seek bar adapter below.
                if (item != null) {
                    // read item.canDelete
                    itemCanDelete = item.isCanDelete();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivDelete.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(itemCanDelete));
            ru.zenlelix.topcontrol.ui.task_progress.views.components.AudioComponentItemBindingAdapterKt.setAudioComponentSeekBar(this.mboundView1, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
