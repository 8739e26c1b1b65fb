/*
 * Implements the tests binding. mapBindings collects four slots from the inflated view (root,
 * included toolbar, tab strip and pager), and the constructor casts them into base-class fields. A
 * dirty-flag word records what changed. Only the toolbar type is bound: setToolbarType sets bit
 * 0x2, invalidateAll sets 0x4, and executeBindings forwards the value to the toolbar when either
 * bit is set. The included toolbar binding is invalidated, queried, given the lifecycle owner and
 * executed together with this one.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.common.view.ViewPagerFixed;
import ru.zenlelix.topcontrol.ui.tests.viewmodels.TestsViewModel;

/**
 * Binds fragment_tests: the toolbar type goes to the included toolbar; the pager and its tabs are set
 * up by the fragment.
 */
public class FragmentTestsBindingImpl extends FragmentTestsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 is the root, 1 is the toolbar include, and 2 and 3 are the views registered by
    // id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"toolbar"},
        new int[] {1},
        new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_tasks, 2);
    // The pager is looked up by the id view_pager_opened_tasks and stored in slot 3.
    sViewsWithIds.put(R.id.view_pager_opened_tasks, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // dirty flags: 0x1L viewmodel, 0x2L toolbarType, 0x4L full
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentTestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array, and the private constructor reads indexes 0 to 3 from
    // it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentTestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[2] is the tab strip, bindings[1] the toolbar and bindings[3] the pager, matching
    // the slot numbers set in the static block. No observable fields are watched.
    super(bindingComponent, root, 0
        , (TabLayout) bindings[2]
        , (ToolbarBinding) bindings[1]
        , (ViewPagerFixed) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag after mapBindings has used it; setRootTag then ties this binding to
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x4, so the first pass pushes the toolbar type, even a null one.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Keeps the child in step, so its bindings are redone along with these.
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
    // Pending if either this binding's flags or the toolbar's are nonzero.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 4 takes a TestsViewModel and id 6 a ToolbarType. A value of the wrong class throws
    // ClassCastException at the cast. Other ids return false with no change.
    if (4 == variableId) {
      setViewmodel((TestsViewModel) variable);
    }
    else if (6 == variableId) {
      setToolbarType((ToolbarType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable TestsViewModel viewmodel) {
    // No expression reads it: stored only.
    this.mViewmodel = viewmodel;
  }

  @Override
  public void setToolbarType(@Nullable ToolbarType toolbarType) {
    this.mToolbarType = toolbarType;
    synchronized(this) {
      // Example: flags 0 become 0x2, and 0x2 & 0x6 = 0x2, so the next pass forwards the value.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of property 6, the same id that setVariable routes to this setter.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner, so lifecycle-aware observation matches this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed up is 0), so nothing triggers here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a setter running during this pass sets new bits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolbarType toolbarType = mToolbarType;

    // 0x6 admits toolbarType and full. After invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4,
    // so the value is pushed.
    if ((dirtyFlags & 0x6L) != 0) {
      this.toolbar.setToolbarType(toolbarType);
    }
    // Flushes the toolbar now, so the type just set is applied in this pass.
    executeBindingsOn(toolbar);
  }
}
