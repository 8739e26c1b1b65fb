/*
 * A concrete binding for fragment_view_issue that finds the included toolbar and the sixteen views
 * with ids, and forwards only the toolbar type into the toolbar binding. setToolbarType sets bit
 * 0x2 and requests a rebind. executeBindings then copies the type into the toolbar when that bit
 * or the full bit 0x4 is set, and on every pass it runs the toolbar's own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass down to the toolbar, so parent and child stay
 * in step.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewIssueViewModel;

/**
 * Binds fragment_view_issue: the toolbar type goes to the included toolbar; the issue fields are filled
 * by the fragment.
 */
public class FragmentViewIssueBindingImpl extends FragmentViewIssueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 18 slots: slot 0 is the root LinearLayout, slot 1 is the toolbar include, and slots 2 to 17
    // are the views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // The include sits under slot 0, the root, and its binding goes into slot 1 of the bindings
    // array.
    sIncludes.setIncludes(0,
        new String[] {"toolbar"},
        new int[] {1},
        new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.tv_project_title_value, 3);
    sViewsWithIds.put(R.id.tv_project_theme_value, 4);
    sViewsWithIds.put(R.id.tv_project_happened_value, 5);
    sViewsWithIds.put(R.id.tv_screenshots, 6);
    sViewsWithIds.put(R.id.rv_attachments, 7);
    sViewsWithIds.put(R.id.tv_email, 8);
    sViewsWithIds.put(R.id.tv_email_value, 9);
    sViewsWithIds.put(R.id.tv_phone, 10);
    sViewsWithIds.put(R.id.tv_phone_value, 11);
    sViewsWithIds.put(R.id.tv_telegram, 12);
    sViewsWithIds.put(R.id.tv_telegram_value, 13);
    sViewsWithIds.put(R.id.tv_changes_history, 14);
    sViewsWithIds.put(R.id.rv_changes_history, 15);
    sViewsWithIds.put(R.id.tv_details, 16);
    sViewsWithIds.put(R.id.preview_loader, 17);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // dirty flags: 0x1L viewmodel, 0x2L toolbarType, 0x4L full
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentViewIssueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentViewIssueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must match its slot in the static block; for example, container is 2,
    // previewLoader is 17 and the toolbar is 1.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (ProgressBar) bindings[17]
        , (RecyclerView) bindings[7]
        , (RecyclerView) bindings[15]
        , (ToolbarBinding) bindings[1]
        , (TextView) bindings[14]
        , (TextView) bindings[16]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the full bit 0x4, so the first executeBindings hands the toolbar its type even while
    // that type is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidating the toolbar as well means a full rebind also redraws the included layout.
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
    // Work pending in the toolbar counts as pending here, because executeBindings runs the
    // toolbar's bindings.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 4 goes to the view model setter. Id 6 goes to setToolbarType, which notifies with that
    // same id.
    if (4 == variableId) {
      setViewmodel((SupportViewIssueViewModel) variable);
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
  public void setViewmodel(@Nullable SupportViewIssueViewModel viewmodel) {
    // No expression reads it: stored only.
    this.mViewmodel = viewmodel;
  }

  @Override
  public void setToolbarType(@Nullable ToolbarType toolbarType) {
    this.mToolbarType = toolbarType;
    synchronized(this) {
      // The OR keeps any bit already pending, such as the full bit that invalidateAll set.
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that the toolbar type changed, then schedules the pass that
    // applies it.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner, so the included binding observes under the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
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
    ToolbarType toolbarType = mToolbarType;

    // The mask 0x6 combines the toolbarType bit and the full bit. Flags of 0x2 after
    // setToolbarType or 0x4 after invalidateAll both pass, while a value of 0x1 on its own would
    // skip the toolbar.
    if ((dirtyFlags & 0x6L) != 0) {
      this.toolbar.setToolbarType(toolbarType);
    }
    // Runs outside the check, so the toolbar's own pending changes are applied on every pass.
    executeBindingsOn(toolbar);
  }
}
