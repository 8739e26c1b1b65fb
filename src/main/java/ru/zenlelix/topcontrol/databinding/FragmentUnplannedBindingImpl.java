/*
 * Implements the unplanned-tasks binding for a layout with a single slot, the root RecyclerView,
 * and no bound expressions. The dirty flags only record a full refresh, which executeBindings
 * clears without changing any view.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel;

/**
 * Binds fragment_unplanned. The list is filled by the fragment.
 */
public class FragmentUnplannedBindingImpl extends FragmentUnplannedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both tables are null because there is no include and no view looked up by id.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // dirty flags: 0x1L viewmodel, 0x2L full
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentUnplannedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentUnplannedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the root, which is also the list, so its tag is cleared below.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[0]
        );
    this.rv.setTag(null);
    // Links this binding to the root so it can be found from the view later.
    setRootTag(root);
    // The flags become 0x2, so hasPendingBindings is true until the first pass.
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
    // There is no included layout, so only these flags count.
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
    // Only id 4 is accepted, and other ids return false with no change. A value that is not a
    // PlanningViewModel fails the cast.
    if (4 == variableId) {
      setViewmodel((PlanningViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable PlanningViewModel viewmodel) {
    // No expression reads it: stored only.
    this.mViewmodel = viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock makes hasPendingBindings false once the pass has run.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Nothing in this layout is bound to an expression.
  }
}
