/*
 * Abstract binding for the fullscreen check-in layout. It exposes the marker, progress bar,
 * refresh button, map container, map view and nested toolbar binding as final fields, and holds
 * two bindable variables read through getters. Subclasses implement the setters. Every static
 * inflate and bind overload resolves to the activity_fullscreen_checkin layout; the non-deprecated
 * ones fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;

public abstract class ActivityFullscreenCheckinBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView checkInCenterMarker;
    @NonNull
    public final android.widget.ProgressBar checkInFullscreenProgress;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabRefreshLocation;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mapContainerFullscreen;
    @NonNull
    public final OsmClickableMapView mapView;
    /**
     * Written by the subclass setter. It is null until set, and the getter returns the last value
     * stored.
     */
    @Bindable
    protected ToolbarType mToolbarType;
    /**
     * Also written only through the subclass setter, and null until one is set.
     */
    @Bindable
    protected ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel mViewmodel;
    @NonNull
    public final ru.zenlelix.topcontrol.databinding.ToolbarBinding toolbar;

    /**
     * _localFieldCount is the number of observed slots the subclass needs. The view arguments must
     * be the already resolved views of this layout, in this order.
     */
    protected ActivityFullscreenCheckinBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView checkInCenterMarker, android.widget.ProgressBar checkInFullscreenProgress, com.google.android.material.floatingactionbutton.FloatingActionButton fabRefreshLocation, androidx.coordinatorlayout.widget.CoordinatorLayout mapContainerFullscreen, OsmClickableMapView mapView, ru.zenlelix.topcontrol.databinding.ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkInCenterMarker = checkInCenterMarker;
        this.checkInFullscreenProgress = checkInFullscreenProgress;
        this.fabRefreshLocation = fabRefreshLocation;
        this.mapContainerFullscreen = mapContainerFullscreen;
        this.mapView = mapView;
        this.toolbar = toolbar;
        // Registers the toolbar as a child binding; it runs after the field assignment because it
        // reads this.toolbar.
        setContainedBinding(this.toolbar);
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setToolbarType(@Nullable ToolbarType ToolbarType);

    @Nullable
    public ToolbarType getToolbarType() {
        return mToolbarType;
    }

    public abstract void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel Viewmodel);

    @Nullable
    public ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the inflated view is added
     * to root.
     */
    @NonNull
    public static ActivityFullscreenCheckinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFullscreenCheckinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the check-in layout and returns its binding typed as this class.
        return ViewDataBinding.<ActivityFullscreenCheckinBinding>inflateInternal(inflater, ru.zenlelix.topcontrol.R.layout.activity_fullscreen_checkin, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFullscreenCheckinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, through the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFullscreenCheckinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is never attached.
        return ViewDataBinding.<ActivityFullscreenCheckinBinding>inflateInternal(inflater, ru.zenlelix.topcontrol.R.layout.activity_fullscreen_checkin, null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ActivityFullscreenCheckinBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFullscreenCheckinBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result is cast to this class, so the view must come from
        // activity_fullscreen_checkin.
        return (ActivityFullscreenCheckinBinding) bind(component, view, ru.zenlelix.topcontrol.R.layout.activity_fullscreen_checkin);
    }
}
