/*
 * Keeps the check-in map overlay and the included component header in step with a
 * CheckInComponentViewModel. Changes arrive through setViewmodel, invalidateAll or the observed
 * isReadOnlyLiveData. Each one sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose mask
 * matches. The header binding is a contained child, so invalidation, pending checks, the lifecycle
 * owner and execution are all passed on to it.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ru.zenlelix.topcontrol.BR;

public class FragmentCheckinComponentBindingImpl extends FragmentCheckinComponentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Index 0 of the bindings array is the root container, which includes component_header with
    // its binding placed at index 2; the size 4 covers indices 0 to 3.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"component_header"},
        new int[] {2},
        new int[] {ru.zenlelix.topcontrol.R.layout.component_header});
    // map_view is found only by its id and lands at index 3; no expression is bound to it.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.map_view, 3);
  }
  @NonNull
  private final ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding mboundView0;

  public FragmentCheckinComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * Indices match the static tables: 1 is the overlay, 0 the container, 3 the map and 2 the header
   * binding. The 1 passed up is the observed-field count, matching the single LiveData slot 0.
   */
  private FragmentCheckinComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView) bindings[3]
        );
    // Clearing the tags removes the markers that data binding uses to locate these views while
    // mapping.
    this.checkInMapOverlay.setTag(null);
    this.componentContainer.setTag(null);
    this.mboundView0 = (ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding) bindings[2];
    setContainedBinding(this.mboundView0);
    setRootTag(root);
    // Forces a first full bind, so the views reflect the viewmodel, even a null one, before any
    // setter runs.
    invalidateAll();
  }

  /**
   * Flag 0x4 falls inside both masks tested in executeBindings (0x7 and 0x6), so the overlay and
   * the header are both refreshed.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding or the included header still has dirty state.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Variable id 4 is the viewmodel; any other id returns false and leaves state untouched.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewmodel((ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.CheckInComponentViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Bit 0x2 is in both masks, so swapping the viewmodel re-reads both its read-only LiveData and
   * its component.
   */
  @Override
  public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.CheckInComponentViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  /**
   * The header gets the same owner, so its LiveData observations follow the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewmodelIsReadOnlyLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * A value change marks bit 0x1, which lies only inside mask 0x7. Only the overlay's clickability
   * is recomputed, and the header's component is not re-read.
   */
  private boolean onChangeViewmodelIsReadOnlyLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsReadOnlyLiveData, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing in one locked step means a change arriving mid-bind sets fresh bits for
    // a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewmodelIsReadOnlyBooleanFalseJavaLangObjectNull = 0;
    ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.CheckInComponentViewModel viewmodel = mViewmodel;
    java.lang.Boolean viewmodelIsReadOnlyJavaLangObjectNull = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsReadOnlyLiveData = null;
    ru.zenlelix.topcontrol.data.models.task.ComponentItem javaVarViewmodelComponent = null;

    if ((dirtyFlags & 0x7L) != 0) {


      if (viewmodel != null) {
        // read viewmodel.isReadOnlyLiveData
        viewmodelIsReadOnlyLiveData = viewmodel.isReadOnlyLiveData();
      }
      // Points observation slot 0 at the current viewmodel's LiveData, so the LiveData of a
      // replaced viewmodel stops triggering rebinds.
      updateLiveDataRegistration(0, viewmodelIsReadOnlyLiveData);

      if (viewmodelIsReadOnlyLiveData != null) {
        // read viewmodel.isReadOnlyLiveData.getValue()
        viewmodelIsReadOnlyJavaLangObjectNull = viewmodelIsReadOnlyLiveData.getValue();
      }
      // The component is re-read only when the viewmodel changed or everything was invalidated; a
      // read-only change alone (0x1) skips it.
      if((dirtyFlags & 0x6L) != 0) {
        if (viewmodel != null) {
          // read viewmodel.component
          javaVarViewmodelComponent = viewmodel.getComponent();
        }
      }


      // read !safeUnbox(viewmodel.isReadOnlyLiveData.getValue())
      viewmodelIsReadOnlyBooleanFalseJavaLangObjectNull = ((!androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsReadOnlyJavaLangObjectNull)) ? 1 : 0);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: with a null viewmodel, LiveData or value, safeUnbox gives false, the flag is 1
      // and the overlay is clickable. A value of true gives 0 and makes the overlay not clickable.
      this.checkInMapOverlay.setClickable(((viewmodelIsReadOnlyBooleanFalseJavaLangObjectNull) != 0));
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.mboundView0.setComponentItem((javaVarViewmodelComponent));
    }
    // Runs the header's pending bindings after its component was set, so it shows the new item in
    // this same pass.
    executeBindingsOn(mboundView0);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before any
   * bind runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.isReadOnlyLiveData
      flag 1 (0x2L): viewmodel
      flag 2 (0x4L): null
    flag mapping end*/
}
