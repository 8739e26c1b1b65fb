/*
 * Binds one EventItem to the event row's views. setItem or invalidateAll sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the object's
 * lock, reads each property of the item once, and writes the values to the views through the
 * helper adapters. The constructor finds the views with mapBindings, clears their binding tags and
 * forces the first full bind.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemEventBindingImpl extends ItemEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an array of ten slots. There are no
        // included layouts and no id-only views, so the slots are filled from the views' binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers decide which view lands in which field, so slot 0 becomes rootView and
        // slot 9 becomes unplannedItemMeasures. Passing 0 local fields means no observable object
        // is watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Each binding tag was needed only to locate its view in mapBindings, so it is cleared
        // once the view is stored in a field.
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
        this.plannedTaskTime.setTag(null);
        this.planningItemDueDate.setTag(null);
        this.planningItemHeader.setTag(null);
        this.planningItemTaskAddress.setTag(null);
        this.planningItemTaskNumber.setTag(null);
        this.rootView.setTag(null);
        this.unplannedItemMeasures.setTag(null);
        this.unplannedTasksDivider.setTag(null);
        // Stores this binding on the root view, then marks everything dirty so the first
        // executeBindings fills every view even if setItem is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags instead of OR-ing them works because 0x2 alone already
                // passes the 0x3 test in executeBindings.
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
        // 3 is the same property id that setItem passes to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false, so the caller knows the variable was not
        // accepted.
        if (3 == variableId) {
            setItem((ru.zenlelix.topcontrol.data.models.planning.EventItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenlelix.topcontrol.data.models.planning.EventItem Item) {
        // No equality check is made, so passing the same item again still causes a full rebind.
        this.mItem = Item;
        synchronized(this) {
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
            // The flags are read and zeroed under the lock. A setItem that arrives while the views
            // are being written therefore marks the binding dirty again and leads to another pass,
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long itemDeathTime = null;
        java.lang.String itemName = null;
        java.lang.Integer itemExecutionId = null;
        java.lang.String stringValueOfItemExecutionId = null;
        java.util.List<ru.zenlelix.topcontrol.data.models.tasks.TaskMeasureDataItem> itemMeasures = null;
        java.lang.String itemBackgroundColor = null;
        ru.zenlelix.topcontrol.data.models.planning.EventItem item = mItem;
        java.util.List<ru.zenlelix.topcontrol.data.models.tasks.TaskDimensionDataItem> itemDimensions = null;
        boolean itemExecution = false;

        // Mask 0x3 covers both the item bit and the invalidate-all bit, so either change re-reads
        // every property.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, every local keeps its default: null strings and lists, and
                // execution false.
                if (item != null) {
                    // read item.deathTime
                    itemDeathTime = item.getDeathTime();
                    // read item.executionId
                    itemExecutionId = item.getExecutionId();
                    // read item.name
                    itemName = item.getName();
                    // read item.measures
                    itemMeasures = item.getMeasures();
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.dimensions
                    itemDimensions = item.getDimensions();
                    // read item.execution
                    itemExecution = item.isExecution();
                }


                // read ("") + (item.executionId)
                stringValueOfItemExecutionId = ("") + (itemExecutionId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setPriorityColor(this.imageView, itemBackgroundColor);
            // All seven visibility-bound views take their visibility from the same execution flag,
            // so they show or hide together.
            this.imageView2.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(itemExecution));
            this.plannedTaskTime.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(itemExecution));
            // Unlike the other helpers, this one receives the whole item, which may be null.
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setPlanningInterval(this.plannedTaskTime, item);
            this.planningItemDueDate.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(itemExecution));
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setDueDateText(this.planningItemDueDate, itemDeathTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planningItemHeader, itemName);
            this.planningItemTaskAddress.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(itemExecution));
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setTextItemsDimensions(this.planningItemTaskAddress, itemDimensions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planningItemTaskNumber, stringValueOfItemExecutionId);
            this.planningItemTaskNumber.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(itemExecution));
            this.unplannedItemMeasures.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(itemExecution));
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setTestItemsMeasure(this.unplannedItemMeasures, itemMeasures);
            this.unplannedTasksDivider.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(itemExecution));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L)item
        flag 1 (0x2L)null
    flag mapping end*/
}
