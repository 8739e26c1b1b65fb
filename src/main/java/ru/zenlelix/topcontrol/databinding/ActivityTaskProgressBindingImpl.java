/*
 * Keeps the sending overlay's visibility in step with the view model's isCompleteMode LiveData.
 * setViewmodel marks bit 0x2 and schedules a pass. executeBindings then fetches the LiveData,
 * registers it in observed slot 0 and converts its Boolean to a visibility. Later values arrive
 * through onFieldChange for slot 0, which marks bit 0x1 and causes another pass. The overlay
 * LinearLayout has no id and is reached through the slot mapping alone.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel;

/**
 * Binds activity_task_progress: the sending overlay is shown while the view model is in complete
 * mode (sending every completed task).
 */
public class ActivityTaskProgressBindingImpl extends ActivityTaskProgressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 are found by id. Slot 0 is the root, and slot 1 is the overlay, found by its
    // binding tag rather than an id.
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.tv_loading_count, 3);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  // dirty flags: 0x1L viewmodelIsCompleteMode, 0x2L viewmodel, 0x4L full
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTaskProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root, the overlay, the container and the counter.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityTaskProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot, used by updateLiveDataRegistration(0, ...) for the isCompleteMode
    // LiveData.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    // The overlay's tag is cleared once the view has been mapped.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit 0x4, so the first pass registers the LiveData and sets the
    // overlay's visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // Id 4 is the view model; other ids return false.
    if (4 == variableId) {
      setViewmodel((TaskProgressViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable TaskProgressViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of the bindable view model under the same id 4.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 only ever holds the isCompleteMode LiveData, the one object registered in this
        // class, so the cast matches.
        return onChangeViewmodelIsCompleteMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelIsCompleteMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsCompleteMode, int fieldId) {
    // Only the whole-value notification counts; other field ids are ignored and no rebind follows.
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
    TaskProgressViewModel viewmodel = mViewmodel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsCompleteMode = null;
    java.lang.Boolean viewmodelIsCompleteModeGetValue = null;

    // Mask 0x7 accepts any bit: a new value (0x1), a new view model (0x2) or a full refresh (0x4).
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewmodel != null) {
        // read viewmodel.isCompleteMode
        viewmodelIsCompleteMode = viewmodel.isCompleteMode();
      }
      // Called even with null. If the view model is gone or replaced, the old LiveData stops being
      // observed, and only the current one, if any, stays in slot 0. LiveData changes are observed
      // only once a lifecycle owner has been set on the binding.
      updateLiveDataRegistration(0, viewmodelIsCompleteMode);
      // Example: if the view model is set and its LiveData holds true, safeUnbox gives true and
      // convertBooleanToVisibility(true) is applied. If the LiveData later holds false, slot 0
      // reports BR._all and sets bit 0x1, and the next pass applies
      // convertBooleanToVisibility(false).
      if (viewmodelIsCompleteMode != null) {
        // getValue may still be null when no value has been set yet.
        viewmodelIsCompleteModeGetValue = viewmodelIsCompleteMode.getValue();
      }
      // A null value unboxes to false: the overlay stays hidden.
      this.mboundView1.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(safeUnbox(viewmodelIsCompleteModeGetValue)));
    }
  }
}
