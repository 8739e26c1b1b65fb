/*
 * Declares the typed handle for the fragment_component_polygon layout. It holds final fields for a
 * map overlay view, the container and an OsmClickableMapView, a slot for the
 * PolygonComponentViewModel, and static inflate and bind entry points. Each entry point ends in
 * the library's inflateInternal or bind with this layout id. The concrete binding implements the
 * abstract setViewmodel.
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
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.PolygonComponentViewModel;

public abstract class FragmentComponentPolygonBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only generic View operations are available on it without a cast.
     */
    @NonNull
    public final View checkInMapOverlay;
    @NonNull
    public final LinearLayout componentContainer;
    @NonNull
    public final OsmClickableMapView mapView;
    /**
     * Written by the concrete setViewmodel; it is null until a view model is set.
     */
    @Bindable
    protected PolygonComponentViewModel mViewmodel;

    /**
     * The subclass locates the views and passes them in; this constructor only stores them after
     * handing the field count to ViewDataBinding.
     */
    protected FragmentComponentPolygonBinding(Object _bindingComponent, View _root, int _localFieldCount, View checkInMapOverlay, LinearLayout componentContainer, OsmClickableMapView mapView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkInMapOverlay = checkInMapOverlay;
        this.componentContainer = componentContainer;
        this.mapView = mapView;
    }

    public abstract void setViewmodel(@Nullable PolygonComponentViewModel viewmodel);

    @Nullable
    public PolygonComponentViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentComponentPolygonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComponentPolygonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id resolving to this binding class.
        return ViewDataBinding.<FragmentComponentPolygonBinding>inflateInternal(inflater, R.layout.fragment_component_polygon, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentComponentPolygonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComponentPolygonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root view is detached.
        return ViewDataBinding.<FragmentComponentPolygonBinding>inflateInternal(inflater, R.layout.fragment_component_polygon, null, false, component);
    }

    public static FragmentComponentPolygonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentComponentPolygonBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must have been inflated from this layout for the cast to hold.
        return (FragmentComponentPolygonBinding)bind(component, view, R.layout.fragment_component_polygon);
    }
}
