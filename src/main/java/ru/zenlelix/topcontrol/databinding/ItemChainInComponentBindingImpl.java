/*
 * Chain row binding that tracks three dirty bits: 0x1 for the item, 0x2 for the parent and 0x4 for
 * a full refresh. It updates only the views tied to the bits that are set. The item feeds the
 * title text and the toggle image, and the parent's canAddNewChain decides the delete button's
 * visibility. Setters mark their bit under the lock and request a rebind, and executeBindings
 * takes and clears all bits at once before applying them.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;

public class ItemChainInComponentBindingImpl extends ItemChainInComponentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 4 of the bindings array is reserved for the view with this id; the other four
        // views fill indices 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chains_manager_data_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemChainInComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots: 0 root layout, 1 toggle image, 2 title, 3 delete button and 4 data
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChainInComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.chainsManagerDeleteItemButton.setTag(null);
        this.chainsManagerItemTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit 0x4, which is in both masks 0x5 and 0x6, so the next
                // pass rewrites every bound view.
                mDirtyFlags = 0x4L;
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
        // Id 3 goes to setItem and id 1 to setParent; any other id is ignored and reported as
        // false.
        if (3 == variableId) {
            setItem((ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem) variable);
        }
        else if (1 == variableId) {
            setParent((ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.ChainManagerComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setParent(@Nullable ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.ChainManagerComponentViewModel Parent) {
        this.mParent = Parent;
        synchronized(this) {
            // Marks only the parent bit, so a pending item change stays intact.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock keeps any bit set during this pass for the following
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem item = mItem;
        ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.ChainManagerComponentViewModel parent = mParent;
        java.lang.String itemTitle = null;
        boolean parentCanAddNewChain = false;

        // For example, after only setParent dirtyFlags is 0x2. Then 0x5 & 0x2 is 0, so the title
        // is neither read nor written, while 0x6 & 0x2 is nonzero, so the button visibility is
        // refreshed.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null parent leaves the flag false, and that false is still applied to the
                // delete button.
                if (parent != null) {
                    // read parent.canAddNewChain
                    parentCanAddNewChain = parent.canAddNewChain();
                }
        }
        // Visibility follows the parent's canAddNewChain, not anything on the item.
        if ((dirtyFlags & 0x6L) != 0) {

            this.chainsManagerDeleteItemButton.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(parentCanAddNewChain));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chainsManagerItemTitle, itemTitle);
            // The item itself, possibly null, is handed to the adapter along with the toggle image
            // view.
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setToggleImageViewDrawable(this.mboundView1, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): parent
        flag 2 (0x4L): null
    flag mapping end*/
}
