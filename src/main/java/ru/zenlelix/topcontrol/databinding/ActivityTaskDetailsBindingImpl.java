/*
 * Drives activity_task_details. A toolbarType set on this binding is forwarded to the included
 * toolbar binding during executeBindings, which then runs the toolbar's pending bindings in the
 * same pass. The binding declares one observed slot, and a report of field 0 from that slot sets
 * bit 0x1. invalidateAll, hasPendingBindings and setLifecycleOwner also act on the toolbar
 * binding.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;

/**
 * Binds activity_task_details. Dirty bits are 0x1 for the toolbar binding, 0x2 for toolbarType and
 * 0x4 for a full refresh.
 */
public class ActivityTaskDetailsBindingImpl extends ActivityTaskDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // slots: 0 the root, 1 the toolbar include, 2 the container (found by id)
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include name and layout id let mapBindings build a ToolbarBinding for slot 1 rather than
    // a plain view.
    sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * All ones until invalidateAll in the constructor sets it to the full-refresh bit 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTaskDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an array of 3, whose entries the private constructor casts by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityTaskDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // one observed slot: 0 the toolbar binding
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (ToolbarBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first pass is a full refresh, so the toolbar gets mToolbarType even while it is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // A full refresh reaches the included toolbar as well.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change inside the toolbar makes this binding pending too.
    return toolbar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // 6 is the id of the "toolbarType" variable
    if (6 == variableId) {
      setToolbarType((ToolbarType) variable);
      return true;
    }
    // Unknown ids return false, so a caller can tell the variable is not in this layout.
    return false;
  }

  @Override
  public void setToolbarType(@Nullable ToolbarType toolbarType) {
    this.mToolbarType = toolbarType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Uses the same id as setVariable, so property listeners are told the type changed.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // LiveData inside the toolbar binding then follows the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field 0 of slot 0 counts. Returning true lets the base class schedule a rebind.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and cleared together under the lock, so a bit set during the pass is
      // kept for the next one.
      mDirtyFlags = 0;
    }
    ToolbarType toolbarType = mToolbarType;
    // 0x6: toolbarType or a full refresh
    if ((dirtyFlags & 0x6L) != 0) {
      // Example: after setToolbarType, the flags are 0x2 and pass the mask. A slot change alone
      // leaves 0x1, which fails the mask, so the type is not pushed again.
      this.toolbar.setToolbarType(toolbarType);
    }
    // Always runs, so work pending inside the toolbar is done in this pass even when the type did
    // not change.
    executeBindingsOn(toolbar);
  }
}
