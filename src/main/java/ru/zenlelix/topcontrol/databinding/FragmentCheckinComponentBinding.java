/*
 * Holds typed references to the views of the fragment_checkin_component layout and to the check-in
 * viewmodel they show. A caller gets an instance from one of the inflate overloads or from bind on
 * an existing view. Both routes resolve the layout by R.layout.fragment_checkin_component and
 * return the concrete subclass, which implements setViewmodel and pushes viewmodel values into the
 * views.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.CheckInComponentViewModel;

public abstract class FragmentCheckinComponentBinding extends ViewDataBinding {

  /**
   * View laid over the map; the concrete binding sets its clickability from the viewmodel's
   * read-only value.
   */
  @NonNull
  public final View checkInMapOverlay;

  @NonNull
  public final LinearLayout componentContainer;

  @NonNull
  public final OsmClickableMapView mapView;

  @Bindable
  protected CheckInComponentViewModel mViewmodel;

  /**
   * Stores views that the caller has already located; _localFieldCount goes unchanged to the base
   * class as the number of observed fields.
   */
  protected FragmentCheckinComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View checkInMapOverlay, LinearLayout componentContainer,
      OsmClickableMapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkInMapOverlay = checkInMapOverlay;
    this.componentContainer = componentContainer;
    this.mapView = mapView;
  }

  /**
   * Implementations store the value in mViewmodel and request a rebind; getViewmodel only reads
   * that field back, so it returns null until this is called.
   */
  public abstract void setViewmodel(@Nullable CheckInComponentViewModel viewmodel);

  @Nullable
  public CheckInComponentViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static FragmentCheckinComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the root-less variant below, both passing this layout id to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentCheckinComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckinComponentBinding>inflateInternal(inflater, R.layout.fragment_checkin_component, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentCheckinComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckinComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckinComponentBinding>inflateInternal(inflater, R.layout.fragment_checkin_component, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, which must come from fragment_checkin_component,
   * because that layout id is what the lookup uses.
   */
  @NonNull
  public static FragmentCheckinComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckinComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCheckinComponentBinding)bind(component, view, R.layout.fragment_checkin_component);
  }
}
