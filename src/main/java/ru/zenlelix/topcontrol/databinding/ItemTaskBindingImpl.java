/*
 * Binds one TaskItem into a task row. The constructor maps the layout's twelve views into slots
 * and hands them to the ItemTaskBinding base. After that, each change request sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of those bits, reads
 * every field of mItem at once, and pushes the values into text views, image views and two
 * visibilities through TextViewBindingAdapter and DataBinderKt. Until setItem (directly or through
 * setVariable) supplies an item, every view is bound from a null item.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.tasks.TaskDimensionDataItem;
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem;
import ru.zenlelix.topcontrol.data.models.tasks.TaskMeasureDataItem;
import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

public class ItemTaskBindingImpl extends ItemTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the view with id imageView2 is located by id; it lands in slot 11 of the mapped
        // array, which the private constructor passes as the third view argument.
        sViewsWithIds.put(R.id.imageView2, 11);
    }

    public ItemTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into an array of 12 entries, slots 0 to 11, each of which the
        // private constructor then casts to its expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 1 is passed first and slot 0, the root
        // ConstraintLayout, is passed tenth, so any change must keep both lists matched.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[10]
            , (View) bindings[9]
            );
        // Clears the layout tag each bound view carried once it has been mapped; slot 11, found by
        // id, is not in this list.
        this.headerTv.setTag(null);
        this.imageView.setTag(null);
        this.plannedTaskTime.setTag(null);
        this.planningItemDueDate.setTag(null);
        this.planningItemHeader.setTag(null);
        this.planningItemTaskAddress.setTag(null);
        this.planningItemTaskCloud.setTag(null);
        this.planningItemTaskNumber.setTag(null);
        this.rootView.setTag(null);
        this.unplannedItemMeasures.setTag(null);
        this.unplannedTasksDivider.setTag(null);
        // Stores this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        // Schedules the first pass, so views are filled with null-item defaults even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 1 alone is enough because executeBindings treats
                // either bit of 0x3 as a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setItem or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is routed to setItem; any other id leaves state unchanged and returns false.
        // The value must be a TaskItem or null, or the cast throws.
        if (3 == variableId) {
            setItem((TaskItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TaskItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock guards mDirtyFlags against the swap-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 3 that setVariable accepts, then schedules a rebind instead of binding
        // now, so several calls before the next pass collapse into one.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a setItem arriving while views are
        // written sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem
        TaskItem Item = mItem;
        boolean booleanIsNotInspector = false;
        boolean booleanIsDownloadedWithServer = false;
        String stringIntHeaderNameExecutionId = null;
        List<TaskDimensionDataItem> dimensions = null;
        long Item3DeathTime = 0;
        List<TaskMeasureDataItem> Item4Measures = null;
        String Item2IconColor = null;
        String Item1HeaderName = null;
        int ExecutionId = 0;
        String Itemheader = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every local keeps its default: strings bind as null, booleans
                // as false and the death time as 0. The number text becomes "0" because
                // ExecutionId stays 0; with executionId 42 it would be "42".
                if (Item != null) {
                    // read Item.header
                    Itemheader = Item.getHeader();
                    // read Item.executionId
                    ExecutionId = Item.getExecutionId();
                    // read Item.name
                    Item1HeaderName = Item.getName();
                    // read Item.iconColor
                    Item2IconColor = Item.getIconColor();
                    // read Item.isNotInspector
                    booleanIsNotInspector = Item.isNotInspector();
                    // read Item.dimensions
                    dimensions = Item.getDimensions();
                    // read Item.deathTime
                    Item3DeathTime = Item.getDeathTime();
                    // read Item.isDownloadedWithServer
                    booleanIsDownloadedWithServer = Item.isDownloadedWithServer();
                    // read Item.measures
                    Item4Measures = Item.getMeasures();
                }
                // read ("") + (Item.executionId)
                stringIntHeaderNameExecutionId = ("") + (ExecutionId);
        }
        // setPlanningInterval receives the whole TaskItem rather than a field, so it gets null
        // when no item is set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.headerTv, Itemheader);
            DataBinderKt.setPriorityColor(this.imageView, Item2IconColor);
            DataBinderKt.setPlanningInterval(this.plannedTaskTime, Item);
            DataBinderKt.setDueDateText(this.planningItemDueDate, Item3DeathTime);
            TextViewBindingAdapter.setText(this.planningItemHeader, Item1HeaderName);
            DataBinderKt.setTextItemsDimensions(this.planningItemTaskAddress, dimensions);
            DataBinderKt.setCloudImageViewDrawable(this.planningItemTaskCloud, booleanIsDownloadedWithServer);
            TextViewBindingAdapter.setText(this.planningItemTaskNumber, stringIntHeaderNameExecutionId);
            // The measures view and the divider share one visibility derived from isNotInspector,
            // so they always appear or hide together.
            this.unplannedItemMeasures.setVisibility(DataBinderKt.convertBooleanToVisibility(booleanIsNotInspector));
            DataBinderKt.setTestItemsMeasure(this.unplannedItemMeasures, Item4Measures);
            this.unplannedTasksDivider.setVisibility(DataBinderKt.convertBooleanToVisibility(booleanIsNotInspector));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are tracked, so field callbacks never
        // trigger a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
