/*
 * Binds the activity_fullscreen_polygon views and sends refresh-button clicks to the view model's
 * onRefreshButtonClicked. It also passes the toolbar type to the included toolbar. A dirty bit
 * mask decides what each executeBindings pass applies. The click listener is attached only on a
 * full pass, while the toolbar type follows its own bit. Clicks reach _internalCallbackOnClick
 * through a listener created in the constructor with source id 1.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.fullscreen_polygon.viewmodels.FullscreenPolygonViewModel;

/**
 * Binds activity_fullscreen_polygon: the refresh button asks the view model for the current location,
 * and the toolbar type goes to the included toolbar.
 */
public class ActivityFullscreenPolygonBindingImpl extends ActivityFullscreenPolygonBinding implements ru.zenlelix.topcontrol.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 is the coordinator root, 1 is the linear layout holding the toolbar include, 2
    // is the refresh button, 3 is the toolbar and 4 is the map found by its id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1,
        new String[] {"toolbar"},
        new int[] {3},
        new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.map_view, 4);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  // listeners
  @NonNull
  private final View.OnClickListener mCallback18;
  // dirty flags: 0x1L viewmodel, 0x2L toolbarType, 0x4L full
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityFullscreenPolygonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityFullscreenPolygonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FloatingActionButton) bindings[2]
        , (OsmClickableMapView) bindings[4]
        , (ToolbarBinding) bindings[3]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.fabRefreshLocation.setTag(null);
    setRootTag(root);
    // listeners
    mCallback18 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 1);
    // A full invalidation at the end of construction makes the first pass attach the click
    // listener and push the toolbar type.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 makes the next pass do both of its jobs: attach the listener and pass on the type.
      mDirtyFlags = 0x4L;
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
    // Pending toolbar work is reported as pending here.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 4 and 6 are taken; any other id returns false.
    if (4 == variableId) {
      setViewmodel((FullscreenPolygonViewModel) variable);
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
  public void setViewmodel(@Nullable FullscreenPolygonViewModel viewmodel) {
    // No expression reads it: stored only.
    this.mViewmodel = viewmodel;
  }

  @Override
  public void setToolbarType(@Nullable ToolbarType toolbarType) {
    this.mToolbarType = toolbarType;
    synchronized(this) {
      // The lock keeps this bit from being lost while executeBindings swaps the mask.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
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
      // Bits set by a setter after this point wait for the next pass.
      mDirtyFlags = 0;
    }
    ToolbarType toolbarType = mToolbarType;

    // The listener is attached only when the full bit is set; a later toolbar-type change sets
    // only 0x2 and leaves it alone. That is enough because the listener reads mViewmodel only when
    // the click happens.
    if ((dirtyFlags & 0x4L) != 0) {
      this.fabRefreshLocation.setOnClickListener(mCallback18);
    }
    // Either the toolbar-type bit or the full bit passes the type on.
    if ((dirtyFlags & 0x6L) != 0) {
      this.toolbar.setToolbarType(toolbarType);
    }
    // Flushes the toolbar in the same pass so the new type shows at once.
    executeBindingsOn(toolbar);
  }

  // callback impls
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The view model is read at click time, so one set after binding still receives clicks.
    // sourceId is not checked; the only listener here is created with id 1.
    FullscreenPolygonViewModel viewmodel = mViewmodel;
    // With no view model bound a click does nothing.
    if (viewmodel != null) {
      viewmodel.onRefreshButtonClicked();
    }
  }
}
