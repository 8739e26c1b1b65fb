/*
 * Binds a ComponentItem to the component_header layout. The answer status picks the root's
 * background, the header fills the first text view, and the required flag sets the second text
 * view's visibility. setComponentItem stores the item, sets dirty bit 0x1, notifies observers and
 * asks for a rebind. executeBindings later takes and clears the flags under the lock. If either
 * bit was set, it reads the item once and pushes all three values to the views.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ComponentHeaderBindingImpl extends ComponentHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ComponentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled from the views' layout tags: the root at 0, then the two text
        // views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComponentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets flags to 0x2 so the first pass writes all views, even before any item is set.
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
        // Only id 2 is accepted; other ids return false and change nothing.
        if (2 == variableId) {
            setComponentItem((ru.zenlelix.topcontrol.data.models.task.ComponentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponentItem(@Nullable ru.zenlelix.topcontrol.data.models.task.ComponentItem ComponentItem) {
        this.mComponentItem = ComponentItem;
        synchronized(this) {
            // OR keeps any pending full refresh; for example, flags 0x2 become 0x3 and the next
            // pass still binds.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 2 changed, before the views are rebound.
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of writing the views here.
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
            mDirtyFlags = 0;
        }
        // The item is copied to a local once, so all three values come from the same object even
        // if a new item is set during the pass.
        ru.zenlelix.topcontrol.data.models.task.ComponentItem componentItem = mComponentItem;
        java.lang.String componentItemHeader = null;
        java.lang.String componentItemAnswerStatus = null;
        boolean componentItemIsRequired = false;

        // Mask 0x3 covers both bits, so either a new item (0x1) or a full invalidate (0x2)
        // triggers the reads; with flags 0 nothing is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay: null header, null status and a false
                // required flag, and these are still pushed below.
                if (componentItem != null) {
                    // read componentItem.header
                    componentItemHeader = componentItem.getHeader();
                    // read componentItem.answerStatus
                    componentItemAnswerStatus = componentItem.getAnswerStatus();
                    // read componentItem.isRequired
                    componentItemIsRequired = componentItem.isRequired();
                }
        }
        // Views are written only when the values above were read; otherwise they keep their
        // previous content.
        if ((dirtyFlags & 0x3L) != 0) {

            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setComponentHeaderBackgroundByStatus(this.mboundView0, componentItemAnswerStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, componentItemHeader);
            // The helper turns the required flag into a visibility constant for the second text
            // view.
            this.mboundView2.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(componentItemIsRequired));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): componentItem
        flag 1 (0x2L): null
    flag mapping end*/
}
