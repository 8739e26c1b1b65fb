/*
 * Implements the track component binding. mapBindings gathers six slots from the inflated view,
 * the constructor casts them into fields, and the included component header binding in slot 1
 * becomes a private child. The only bound value is the view model's component. executeBindings
 * reads it and hands it to the header whenever setViewmodel (bit 0x1) or invalidateAll (bit 0x2)
 * has marked the binding dirty. Invalidation, pending checks, the lifecycle owner and execution
 * are all passed through to the header, so parent and child stay in step.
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
import androidx.lifecycle.LifecycleOwner;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.TrackComponentViewModel;

/**
 * Binds fragment_track_component: the component header shows the view model's component; the map and the
 * recording button are driven by the fragment.
 */
public class FragmentTrackComponentBindingImpl extends FragmentTrackComponentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: 0 is the root, 1 is the header include, and 2 to 5 are the views registered by id
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"component_header"},
        new int[] {1},
        new int[] {R.layout.component_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.map_view, 2);
    sViewsWithIds.put(R.id.track_recording_start_stop_container, 3);
    sViewsWithIds.put(R.id.track_recording_start_stop, 4);
    sViewsWithIds.put(R.id.track_recording_start_stop_text, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Private to this class, and the base type exposes no header field, so the header is fed only
   * from executeBindings here.
   */
  @NonNull
  private final ComponentHeaderBinding mboundView1;
  // dirty flags: 0x1L viewmodel, 0x2L full
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentTrackComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array, and the private constructor reads indexes 0 to 5 from
    // it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentTrackComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to arguments as 2 map, 4 image, 3 container and 5 text.
    super(bindingComponent, root, 0
        , (OsmClickableMapView) bindings[2]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ComponentHeaderBinding) bindings[1];
    // Registers the header as a child binding; this must follow the field assignment.
    setContainedBinding(this.mboundView1);
    setRootTag(root);
    // The flags become 0x2, so the first pass reads the component even before any view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The header is invalidated too, so its own bindings are redone.
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if this binding or the header has dirty flags.
    if (mboundView1.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 4 is accepted; other ids return false with no change.
    if (4 == variableId) {
      setViewmodel((TrackComponentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable TrackComponentViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized(this) {
      // Example: flags 0 become 0x1, and 0x1 & 0x3 is nonzero, so the next pass rereads the
      // component.
      mDirtyFlags |= 0x1L;
    }
    // Fires property 4, the id that setVariable maps to this setter.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the header observes with the same lifecycle owner.
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind. A new
    // component is picked up only when setViewmodel or invalidateAll runs again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so setters that run during the pass mark the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TrackComponentViewModel viewmodel = mViewmodel;
    ru.zenlelix.topcontrol.data.models.task.ComponentItem viewmodelComponent = null;

    // Mask 0x3 covers viewmodel (0x1) and full (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
      // A null view model leaves viewmodelComponent null, and that null is then passed to the
      // header.
      if (viewmodel != null) {
        // read viewmodel.component
        viewmodelComponent = viewmodel.getComponent();
      }
      this.mboundView1.setComponentItem(viewmodelComponent);
    }
    // Flushes the header now, so the component just set is shown in this pass.
    executeBindingsOn(mboundView1);
  }
}
