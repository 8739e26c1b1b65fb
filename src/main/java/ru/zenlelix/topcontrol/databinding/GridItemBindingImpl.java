/*
 * Fills one grid_item cell from a ChainItem: the colour string tints the cell background and the
 * label text, the label shows the name, and the image follows the validity flag. setItem and
 * invalidateAll only record a dirty bit under the object lock and request a rebind.
 * executeBindings later takes and clears the bits and writes every view at once.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.data.models.task.ChainItem;

/**
 * Binds grid_item: a chain cell tinted with the chain colour, its name and its validity mark.
 */
public class GridItemBindingImpl extends GridItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final ImageView mboundView2;
  // dirty flags: 0x1L item, 0x2L full
  private long mDirtyFlags = 0xffffffffffffffffL;

  public GridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the three tagged views of the layout into slots 0 to 2; there are no
    // included layouts or id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private GridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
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
    // Id 3 is the only variable accepted; any other id returns false so the caller knows nothing
    // was set.
    if (3 == variableId) {
      setItem((ChainItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ChainItem item) {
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
      // Copying and clearing the flags in one locked step means a setItem arriving mid-bind marks
      // a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChainItem item = mItem;
    java.lang.String itemColor = null;
    java.lang.String itemName = null;
    boolean itemValid = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves name and colour null and validity false, so the cell is still drawn
      // with those defaults.
      if (item != null) {
        itemColor = item.getColor();
        itemName = item.getName();
        itemValid = item.isValid();
      }
      ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setColorBackgroundHalf(this.mboundView0, itemColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
      ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setTextColor(this.mboundView1, itemColor);
      ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setOldToggleImageViewDrawable(this.mboundView2, itemValid);
    }
  }
}
