/*
 * Keeps the help screen in step with a HelpViewModel and a ToolbarType. Each setter and the guide
 * LiveData callback sets its own bit in mDirtyFlags and asks for a rebind. executeBindings then
 * clears the bits and runs only the blocks whose mask they hit, so the guide switch and the
 * toolbar type refresh independently. The toolbar's own bindings run at the end of every pass.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.help.viewmodels.HelpViewModel;

/**
 * Binds fragment_help: the guide switch shows whether the guide is on, and the toolbar type goes to
 * the included toolbar. The entries get their click listeners from the fragment.
 */
public class FragmentHelpBindingImpl extends FragmentHelpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: the root at 0, the switch at 1, the toolbar include at 2 under the root, and
    // the entries, support line and phone at 3 to 7, found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"toolbar"},
        new int[] {2},
        new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_video, 3);
    sViewsWithIds.put(R.id.button_tests, 4);
    sViewsWithIds.put(R.id.button_help_report, 5);
    sViewsWithIds.put(R.id.support, 6);
    sViewsWithIds.put(R.id.help_phone, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // dirty flags: 0x1L viewmodelGuideEnabledLiveData, 0x2L viewmodel, 0x4L toolbarType, 0x8L full
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: report 5, tests 4, video 3,
    // switch 1, phone 7, support 6, toolbar 2.
    super(bindingComponent, root, 1
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (Switch) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (ToolbarBinding) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.guideSwitch.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 falls in both masks, 0xb and 0xc, so a full invalidation refreshes the switch and the
      // toolbar.
      mDirtyFlags = 0x8L;
    }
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
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 4 maps to the viewmodel and 6 to the toolbar type; any other id returns false.
    if (4 == variableId) {
      setViewmodel((HelpViewModel) variable);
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
  public void setViewmodel(@Nullable HelpViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setToolbarType(@Nullable ToolbarType toolbarType) {
    this.mToolbarType = toolbarType;
    synchronized(this) {
      // Bit 0x4 hits only mask 0xc, so a new toolbar type leaves the switch alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar binding gets the same owner, so any LiveData it observes is delivered too.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelGuideEnabledLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * The callback gets BR._all when the guide LiveData changes; only then is bit 0x1 set and true
   * returned so a rebind is scheduled.
   */
  private boolean onChangeViewmodelGuideEnabledLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelGuideEnabledLiveData, int fieldId) {
    if (fieldId == ru.zenlelix.topcontrol.BR._all) {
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
      mDirtyFlags = 0;
    }
    HelpViewModel viewmodel = mViewmodel;
    ToolbarType toolbarType = mToolbarType;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelGuideEnabledLiveData = null;
    java.lang.Boolean viewmodelGuideEnabledLiveDataGetValue = null;

    // 0xb is 0x1 | 0x2 | 0x8: a guide change, a new viewmodel or a full refresh. A new toolbar
    // type alone gives 0x4 & 0xb = 0 and skips this block.
    if ((dirtyFlags & 0xbL) != 0) {
      if (viewmodel != null) {
        // read viewmodel.guideEnabledLiveData
        viewmodelGuideEnabledLiveData = viewmodel.getGuideEnabledLiveData();
      }
      updateLiveDataRegistration(0, viewmodelGuideEnabledLiveData);
      if (viewmodelGuideEnabledLiveData != null) {
        viewmodelGuideEnabledLiveDataGetValue = viewmodelGuideEnabledLiveData.getValue();
      }
      // One way only: the switch is set from the LiveData, and nothing here writes a toggle back
      // to the viewmodel; a null value leaves it unchecked.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.guideSwitch, safeUnbox(viewmodelGuideEnabledLiveDataGetValue));
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // 0xc is the toolbar-type bit plus the full bit, so a guide or viewmodel change does not
      // touch the toolbar.
      this.toolbar.setToolbarType(toolbarType);
    }
    executeBindingsOn(toolbar);
  }
}
