/*
 * Binds one EntityValueItem to a row made of a LinearLayout root and a RadioButton, and shows the
 * item's name, checked state and read-only state on that button. Callers pass the item to setItem,
 * or to setVariable with id 3. Either path stores it, sets bit 0x1 in mDirtyFlags and requests a
 * rebind. invalidateAll sets bit 0x2 instead and runs from the constructor, so the first pass
 * writes everything. executeBindings copies and clears the flags under the lock, then writes all
 * three button properties.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPickerComponentBindingImpl extends ItemPickerComponentBinding {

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

    public ItemPickerComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 2 views, with the root at index 0 and the button at
        // index 1, and the private constructor unpacks it by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemPickerComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[1]
        );
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR drops any pending 0x1, and nothing is lost because
            // executeBindings treats 0x1 and 0x2 alike under the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the same id setItem reports through notifyPropertyChanged. Any other id returns
        // false, and a value of another type throws ClassCastException at the cast.
        if (3 == variableId) {
            setItem((ru.zenlelix.topcontrol.data.models.task.EntityValueItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ru.zenlelix.topcontrol.data.models.task.EntityValueItem Item) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        boolean itemReadOnly = false;
        boolean itemIsChecked = false;
        ru.zenlelix.topcontrol.data.models.task.EntityValueItem item = mItem;

        // With a null item the name stays null and isChecked stays false, while readOnly false is
        // negated to true below. The button ends up enabled, unchecked and without text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.readOnly
                    itemReadOnly = item.getReadOnly();
                    // read item.isChecked()
                    itemIsChecked = item.isChecked();
                }
            // read !item.readOnly
            itemReadOnly = !itemReadOnly;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three properties are rewritten whenever either bit is set, because the item has
            // only one dirty bit and a change to one field cannot be told apart from another.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.button, itemIsChecked);
            this.button.setEnabled(itemReadOnly);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
