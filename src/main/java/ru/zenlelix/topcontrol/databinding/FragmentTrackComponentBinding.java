/*
 * Declares the abstract binding type for the track component layout. It exposes a clickable map
 * view, the start/stop image, its container and its text label as public final fields, plus a view
 * model held behind an abstract setter. The constructor only assigns fields; the subclass keeps an
 * included header binding that is not exposed here. Instances come only from the static inflate
 * and bind methods, which resolve R.layout.fragment_track_component through ViewDataBinding.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.TrackComponentViewModel;

/**
 * Base binding for fragment_track_component: the track map and the start/stop recording button.
 */
public abstract class FragmentTrackComponentBinding extends ViewDataBinding {
  /**
   * Typed as OsmClickableMapView, so callers use it without a cast.
   */
  @NonNull
  public final OsmClickableMapView mapView;

  /**
   * Assigned once in the constructor, like the other view fields, and never null afterwards.
   */
  @NonNull
  public final ImageView trackRecordingStartStop;

  @NonNull
  public final LinearLayout trackRecordingStartStopContainer;

  @NonNull
  public final TextView trackRecordingStartStopText;

  /**
   * Protected so the subclass setter can store it. The getter returns the last value set, and null
   * before any.
   */
  @Bindable
  protected TrackComponentViewModel mViewmodel;

  /**
   * Arguments follow field name order; the subclass maps bindings slots 2, 4, 3 and 5 onto them.
   */
  protected FragmentTrackComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OsmClickableMapView mapView,
      ImageView trackRecordingStartStop,
      LinearLayout trackRecordingStartStopContainer,
      TextView trackRecordingStartStopText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.trackRecordingStartStop = trackRecordingStartStop;
    this.trackRecordingStartStopContainer = trackRecordingStartStopContainer;
    this.trackRecordingStartStopText = trackRecordingStartStopText;
  }

  /**
   * In the subclass, this marks the header for rebinding.
   */
  public abstract void setViewmodel(@Nullable TrackComponentViewModel viewmodel);

  @Nullable
  public TrackComponentViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, the inflated root is returned without being added to root.
   */
  @NonNull
  public static FragmentTrackComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with this layout resource.
    return ViewDataBinding.<FragmentTrackComponentBinding>inflateInternal(inflater, R.layout.fragment_track_component, root, attachToRoot, component);
  }

  /**
   * The same as a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentTrackComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrackComponentBinding>inflateInternal(inflater, R.layout.fragment_track_component, null, false, component);
  }

  /**
   * For a view already inflated from fragment_track_component.
   */
  @NonNull
  public static FragmentTrackComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type.
    return (FragmentTrackComponentBinding)bind(component, view, R.layout.fragment_track_component);
  }
}
