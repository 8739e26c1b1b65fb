/*
 * Holds typed, non-null references to the views of the activity_fullscreen_polygon layout, along
 * with two bindable variables, the view model and the toolbar type. The views are the refresh
 * button, the map and the included toolbar. Setters are abstract and the getters return the stored
 * fields. The constructor stores the views and registers the toolbar binding as contained. Every
 * inflate and bind entry point resolves to activity_fullscreen_polygon, and the shorter forms fill
 * in the default binding component.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.fullscreen_polygon.viewmodels.FullscreenPolygonViewModel;

/**
 * Base binding for activity_fullscreen_polygon: the map on which the polygon and its points are
 * drawn, the refresh-location button and the toolbar.
 */
public abstract class ActivityFullscreenPolygonBinding extends ViewDataBinding {
  /**
   * Its click handler is attached by the concrete binding during a full rebind, not here.
   */
  @NonNull
  public final FloatingActionButton fabRefreshLocation;

  @NonNull
  public final OsmClickableMapView mapView;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected FullscreenPolygonViewModel mViewmodel;

  @Bindable
  protected ToolbarType mToolbarType;

  /**
   * Views arrive in the same alphabetical order as the fields, and the concrete binding passes
   * them in that order.
   */
  protected ActivityFullscreenPolygonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabRefreshLocation,
      OsmClickableMapView mapView,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabRefreshLocation = fabRefreshLocation;
    this.mapView = mapView;
    this.toolbar = toolbar;
    // Registered as contained so the toolbar is handled as a child of this binding.
    setContainedBinding(this.toolbar);
  }

  public abstract void setViewmodel(@Nullable FullscreenPolygonViewModel viewmodel);

  @Nullable
  public FullscreenPolygonViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  @NonNull
  public static ActivityFullscreenPolygonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component; the layout is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullscreenPolygonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullscreenPolygonBinding>inflateInternal(inflater, R.layout.activity_fullscreen_polygon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullscreenPolygonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullscreenPolygonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to any view.
    return ViewDataBinding.<ActivityFullscreenPolygonBinding>inflateInternal(inflater, R.layout.activity_fullscreen_polygon, null, false, component);
  }

  @NonNull
  public static ActivityFullscreenPolygonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullscreenPolygonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_fullscreen_polygon; the layout id selects the
    // binding type.
    return (ActivityFullscreenPolygonBinding)bind(component, view, R.layout.activity_fullscreen_polygon);
  }
}
