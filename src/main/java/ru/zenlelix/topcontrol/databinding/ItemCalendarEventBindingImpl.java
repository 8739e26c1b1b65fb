/*
 * Calendar event row binding with two dirty bits, one for the event and one for a full refresh. On
 * each pass it copies the event's font color and name into the views. Setting the item or
 * invalidating marks a bit under the lock and requests a rebind. executeBindings then swaps the
 * bits out and, if either is set, reads both values and hands them to stringColorToDrawable and
 * the TextView adapter. A null event leaves both values null, and those nulls are still pushed to
 * the views.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCalendarEventBindingImpl extends ItemCalendarEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCalendarEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views come back in array order (0 row layout, 1 title, 2 color image), and the
        // private constructor's casts rely on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCalendarEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.eventColorImage.setTag(null);
        this.eventTitle.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Guarantees a first binding pass by overwriting the field's initial all-ones value with
        // the refresh bit 0x2.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 3 is rejected with false and no state change.
        if (3 == variableId) {
            setItem((ru.zenlelix.topcontrol.data.models.planning.EventType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenlelix.topcontrol.data.models.planning.EventType Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the event as changed; it is cleared only inside executeBindings.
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
        synchronized(this) {
            // Swapping under the same lock the setters use means bits set during a pass survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.data.models.planning.EventType item = mItem;
        java.lang.String itemFontColor = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.fontColor
                    itemFontColor = item.getFontColor();
                    // read item.name
                    itemName = item.getName();
                }
        }
        // Mask 0x3 covers both bits, so either a new event or a full refresh rewrites the image
        // and the title.
        if ((dirtyFlags & 0x3L) != 0) {

            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.stringColorToDrawable(this.eventColorImage, itemFontColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
