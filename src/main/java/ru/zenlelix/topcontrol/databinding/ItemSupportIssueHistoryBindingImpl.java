/*
 * Fills one support issue history row from an IssueChange. It sets the index, title, date and
 * comment texts, tints the circle with the item's color and paints the connecting line with that
 * color. The line is hidden or shown depending on whether the entry is last. setItem sets dirty
 * bit 0x1 and invalidateAll sets 0x2, and each requests a rebind. executeBindings takes and clears
 * the bits under the lock, then writes all bound views together. The guideline is located but
 * never given a value.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;

public class ItemSupportIssueHistoryBindingImpl extends ItemSupportIssueHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // end_guideline carries no binding, so it is found by id and placed in slot 7.
        sViewsWithIds.put(R.id.end_guideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSupportIssueHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots are: 0 root, 1 circle, 2 index, 3 line, 4 title, 5 date, 6 comment, 7
        // guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSupportIssueHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The guideline is left out of the tag clearing because it was found by id, not by tag.
        this.ivCircle.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComment.setTag(null);
        this.tvDate.setTag(null);
        this.tvIndex.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment. 0x2 passes the 0x3 mask, so the next pass redraws every
                // bound view.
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
        // Only id 3 is accepted, and it must hold an IssueChange. Any other id returns false.
        if (3 == variableId) {
            setItem((ru.zenlelix.topcontrol.data.models.support.IssueChange) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenlelix.topcontrol.data.models.support.IssueChange Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock covers only the dirty bits; mItem is set before it.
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
            // Reading and zeroing happen in one locked step, so a concurrent setItem sets a new
            // bit and brings a later pass.
            mDirtyFlags = 0;
        }
        boolean itemIsLast = false;
        java.lang.String tvTitleAndroidString = null;
        // Stays 0 for a null item. The circle tint and the line background then both receive 0.
        int androidColor = 0;
        ru.zenlelix.topcontrol.data.models.support.IssueChange item = mItem;
        boolean lineVisibilityItemIsLastViewGONEViewVISIBLE = false;
        java.lang.String tvDateAndroidString = null;
        java.lang.String tvCommentAndroidString = null;
        java.lang.String tvIndexAndroidString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item the texts stay null and isLast stays false. The line flag is
                // therefore true.
                if (item != null) {
                    // read item.formattedDate()
                    tvDateAndroidString = item.formattedDate();
                    // read item.comment
                    tvCommentAndroidString = item.getComment();
                    // read item.title
                    tvTitleAndroidString = item.getTitle();
                    // read item.isLast
                    itemIsLast = item.isLast();
                    // read item.color
                    androidColor = item.getColor();
                    // read item.index
                    tvIndexAndroidString = item.getIndex();
                }


                // read !item.isLast
                lineVisibilityItemIsLastViewGONEViewVISIBLE = !itemIsLast;
        }
        // The line flag is the negation of isLast. The last entry passes false and every other
        // entry passes true to convertBooleanToVisibility.
        if ((dirtyFlags & 0x3L) != 0) {

            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setTintColor(this.ivCircle, androidColor);
            this.line.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(lineVisibilityItemIsLastViewGONEViewVISIBLE));
            this.tvComment.setText(tvCommentAndroidString);
            this.tvDate.setText(tvDateAndroidString);
            this.tvIndex.setText(tvIndexAndroidString);
            this.tvTitle.setText(tvTitleAndroidString);
            // View.setBackground exists only from API 16. On older devices the line's color is not
            // set.
            if (getBuildSdkInt() >= 16) {
                this.line.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(androidColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
