/*
 * Shows a StatusItem as an outer card wrapping an inner card and a title. The item's name goes to
 * the title text. Its background color string goes to the inner card, its border color string to
 * the outer card, and its font color string to the title, through the setColorBackgroundOrWhite
 * and setColorTextOrWhite helpers. setItem sets dirty bit 0x1 and invalidateAll sets 0x2; each one
 * requests a rebind. executeBindings takes the bits under the lock and reapplies all four values
 * at once.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;

public class ItemStatusBindingImpl extends ItemStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // root_view has no bound value, so it is found by its id and placed in slot 3. The other
        // views are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cvOuter;

    public ItemStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are: 0 outer card, 1 inner card, 2 title, 3 root_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cvInner.setTag(null);
        // The outer card is the layout root. The base class does not expose it, so it is held here
        // for the border color.
        this.cvOuter = (androidx.cardview.widget.CardView) bindings[0];
        this.cvOuter.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment. Bit 0x2 alone still passes the 0x3 mask, so every value is
                // redrawn.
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
        // Only id 3 is accepted, and it must hold a StatusItem or the cast throws. Other ids
        // return false and change nothing.
        if (3 == variableId) {
            setItem((ru.zenlelix.topcontrol.data.models.profile.StatusItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenlelix.topcontrol.data.models.profile.StatusItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the dirty bit is locked; mItem is written before the lock.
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together, so a setItem during this pass triggers a
            // later pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String itemBorderColor = null;
        java.lang.String itemBackgroundColor = null;
        ru.zenlelix.topcontrol.data.models.profile.StatusItem item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemFontColor = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null. They are still passed to the helpers
                // and to the title.
                if (item != null) {
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.name
                    itemName = item.getName();
                    // read item.borderColor
                    itemBorderColor = item.getBorderColor();
                    // read item.fontColor
                    itemFontColor = item.getFontColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setColorBackgroundOrWhite(this.cvInner, itemBackgroundColor);
            // The outer card is colored with the border string, not the background string.
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setColorBackgroundOrWhite(this.cvOuter, itemBorderColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setColorTextOrWhite(this.title, itemFontColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
