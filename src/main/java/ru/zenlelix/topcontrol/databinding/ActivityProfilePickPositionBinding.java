/*
 * Declares the typed binding for the profile position-picking layout. It exposes the layout's
 * views as final fields, holds two bindable variables, and offers static factories that either
 * inflate the layout or bind an existing view. The setters are abstract, so a concrete subclass
 * decides how a new toolbar type or view model marks state dirty and schedules a rebind; the
 * getters here only return the stored fields. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_profile_pick_position, using the default binding
 * component unless one is passed in.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfilePickPositionViewModel;

public abstract class ActivityProfilePickPositionBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabRefreshLocation;

  @NonNull
  public final CoordinatorLayout mapContainerFullscreen;

  @NonNull
  public final OsmClickableMapView mapView;

  @NonNull
  public final ImageView profileMapCenterMarker;

  @NonNull
  public final ProgressBar profileMapFullscreenProgress;

  /**
   * Binding of the included toolbar layout; this binding invalidates, configures and executes it
   * rather than it being bound separately.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Written only through setToolbarType in a subclass, and read back by getToolbarType and when
   * bindings run.
   */
  @Bindable
  protected ToolbarType mToolbarType;

  @Bindable
  protected ProfilePickPositionViewModel mViewmodel;

  /**
   * The views arrive already cast by the subclass; _localFieldCount is the number of observable
   * slots the base class reserves for this binding.
   */
  protected ActivityProfilePickPositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabRefreshLocation,
      CoordinatorLayout mapContainerFullscreen, OsmClickableMapView mapView,
      ImageView profileMapCenterMarker, ProgressBar profileMapFullscreenProgress,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabRefreshLocation = fabRefreshLocation;
    this.mapContainerFullscreen = mapContainerFullscreen;
    this.mapView = mapView;
    this.profileMapCenterMarker = profileMapCenterMarker;
    this.profileMapFullscreenProgress = profileMapFullscreenProgress;
    this.toolbar = toolbar;
    // Makes this binding the container of the toolbar binding, so the toolbar's pending work is
    // coordinated through this one.
    setContainedBinding(this.toolbar);
  }

  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  public abstract void setViewmodel(@Nullable ProfilePickPositionViewModel viewmodel);

  @Nullable
  public ProfilePickPositionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityProfilePickPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
   * supplies layout parameters, or none if root is null.
   */
  @NonNull
  @Deprecated
  public static ActivityProfilePickPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfilePickPositionBinding>inflateInternal(inflater, R.layout.activity_profile_pick_position, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static ActivityProfilePickPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfilePickPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfilePickPositionBinding>inflateInternal(inflater, R.layout.activity_profile_pick_position, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout; the overload below casts the base
   * result, so the view must come from activity_profile_pick_position.
   */
  public static ActivityProfilePickPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfilePickPositionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityProfilePickPositionBinding)bind(component, view, R.layout.activity_profile_pick_position);
  }
}
