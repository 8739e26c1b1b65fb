/*
 * Shows one support issue as a card: the circle image is tinted with the state colour, and six
 * text views get the formatted id, the state name, the project, the topic and the formatted
 * creation and update times. Views without a binding tag, such as the guidelines, the menu icon
 * and the field captions, are located by id through sViewsWithIds. They are handed to the base
 * class alongside the bound views. setItem and invalidateAll mark dirty bits under the lock, and
 * executeBindings applies all values in one pass.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.support.SupportIssue;

/**
 * Binds item_issue: number, state, project, topic and dates of a support issue; the state circle is
 * tinted with the state colour.
 */
public class ItemIssueBindingImpl extends ItemIssueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each untagged view's id to its slot in the bindings array: slots 8 to 14, after the
    // root at 0 and the seven tagged views at 1 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.start_guideline, 8);
    sViewsWithIds.put(R.id.end_guideline, 9);
    sViewsWithIds.put(R.id.iv_menu, 10);
    sViewsWithIds.put(R.id.tv_project_title, 11);
    sViewsWithIds.put(R.id.tv_theme_title, 12);
    sViewsWithIds.put(R.id.tv_created_at_title, 13);
    sViewsWithIds.put(R.id.tv_updated_at_title, 14);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // dirty flags: 0x1L item, 0x2L full
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemIssueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array size: the root plus seven tagged views plus seven id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ItemIssueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The views are passed in the base constructor's parameter order, not slot order; for example
    // slot 9 comes first and slot 1 third, so changing the order here would put views into the
    // wrong fields.
    super(bindingComponent, root, 0
        , (Guideline) bindings[9]
        , (AppCompatImageView) bindings[10]
        , (AppCompatImageView) bindings[1]
        , (Guideline) bindings[8]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[7]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the seven tagged views have their tags cleared; the id-only views carry no binding tag.
    this.ivStateCircle.setTag(null);
    this.tvId.setTag(null);
    this.tvTitle.setTag(null);
    this.tvProjectValue.setTag(null);
    this.tvThemeValue.setTag(null);
    this.tvCreatedAtValue.setTag(null);
    this.tvUpdatedAtValue.setTag(null);
    setRootTag(root);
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
    // Variable 3 is the issue; any other id returns false.
    if (3 == variableId) {
      setItem((SupportIssue) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SupportIssue item) {
    this.mItem = item;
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
      // Taken and cleared under the lock so a concurrent setItem sets a fresh bit for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SupportIssue item = mItem;
    // The colour defaults to 0 when there is no item, so the circle is still tinted, with 0,
    // rather than skipped.
    int itemStateColor = 0;
    java.lang.String itemFormattedId = null;
    java.lang.String itemStateName = null;
    java.lang.String itemProjectName = null;
    java.lang.String itemTopicName = null;
    java.lang.String itemFormattedCreatedAt = null;
    java.lang.String itemFormattedUpdatedAt = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemStateColor = item.getStateColor();
        itemFormattedId = item.getFormattedId();
        itemStateName = item.getStateName();
        itemProjectName = item.getProjectName();
        itemTopicName = item.getTopicName();
        itemFormattedCreatedAt = item.getFormattedCreatedAt();
        itemFormattedUpdatedAt = item.getFormattedUpdatedAt();
      }
      ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setTintColor(this.ivStateCircle, itemStateColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, itemFormattedId);
      // tvTitle receives the state name, not a topic or title string.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemStateName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProjectValue, itemProjectName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThemeValue, itemTopicName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedAtValue, itemFormattedCreatedAt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdatedAtValue, itemFormattedUpdatedAt);
    }
  }
}
