/*
 * Binds one ChainItem into a chain card. The constructor maps five views, keeps the root
 * LinearLayout, the CardView and the title TextView privately, and passes the RecyclerView and
 * toggle image to the base. setItem records a dirty bit and asks for a rebind. executeBindings
 * then reads the item's validity, name, questions and color and applies them, with the one color
 * string styling both the card background and the title text.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.zenlelix.topcontrol.data.models.task.ChainItem;
import ru.zenlelix.topcontrol.data.models.task.QuestionItem;
import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

public class ItemTaskChainBindingImpl extends ItemTaskChainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is located by id alone; every mapped view comes from its layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CardView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemTaskChainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 stay private here, and 3 and 4 go to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTaskChainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes in as the RecyclerView argument and slot 3 as the toggle image, the reverse
        // of their slot order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rv.setTag(null);
        this.summaryItemAnsweredQuestionToggle.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the card shows null-item defaults until an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone forces a full rebind because executeBindings tests both bits
                // together.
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
        // Only id 3 reaches setItem; other ids return false. A non-ChainItem value fails the cast.
        if (3 == variableId) {
            setItem((ChainItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ChainItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Defers the view writes to the next pass, so repeated sets bind only the last item.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The locked read-and-clear keeps a concurrent setItem from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem
        ChainItem Item = mItem;
        boolean booleanIsValid = false;
        String itemName = null;
        ArrayList<QuestionItem> itemQuestions = null;
        String itemColor = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves color, name and questions null and validity false, and those
            // defaults are still applied below.
            if (Item != null) {
                // read Item.valid
                booleanIsValid = Item.isValid();
                // read Item.name
                itemName = Item.getName();
                // read Item.questions
                itemQuestions = Item.getQuestions();
                // read Item.color
                itemColor = Item.getColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The single color string feeds setColorBackgroundHalf on the card and setTextColor on
            // the title, so the two change together.
            DataBinderKt.setColorBackgroundHalf(this.mboundView1, itemColor);
            TextViewBindingAdapter.setText(this.mboundView2, itemName);
            DataBinderKt.setTextColor(this.mboundView2, itemColor);
            // The RecyclerView receives the list reference returned by getQuestions.
            DataBinderKt.setQuestionsList(this.rv, itemQuestions);
            DataBinderKt.setOldToggleImageViewDrawable(this.summaryItemAnsweredQuestionToggle, booleanIsValid);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
