/*
 * Declares the typed views and bindable variables of the fragment_tasks_progress_map layout, plus
 * static inflate and bind factories. Its eleven public view fields are final and are set once by
 * the constructor, from references the generated subclass casts out of its binding slots. The
 * viewmodel variable has the same TasksProgressListViewModel type used by the progress-list
 * binding. Both variables are set through abstract setters that the subclass implements. Factories
 * without a component argument use DataBindingUtil.getDefaultComponent().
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

import ru.zenlelix.topcontrol.R;

@SuppressWarnings("unchecked")
public abstract class FragmentTasksProgressMapBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout contentViewStore;

    @NonNull
    public final android.widget.LinearLayout contentViewStoreBg;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabMyLocation;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabUpdate;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabZoomIn;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabZoomOut;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listViewTasks;

    @NonNull
    public final android.widget.LinearLayout mapControlsContainer;

    /**
     * Typed as OsmClickableMapView, so code that needs that class's own methods can use this field
     * without a cast.
     */
    @NonNull
    public final ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView mapView;

    @NonNull
    public final android.widget.ProgressBar pbMapView;

    @NonNull
    public final android.widget.LinearLayout scrollTasksView;

    /**
     * Written by the subclass setter and returned unchanged by getViewmodel.
     */
    @Bindable
    protected ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels.TasksProgressListViewModel mViewmodel;

    @Bindable
    protected ru.zenlelix.topcontrol.ui.common.view.ToolbarType mToolbarType;

    /**
     * Parameters arrive in this fixed order. Several share a type (four FloatingActionButtons,
     * three LinearLayouts), so a swapped argument would still compile and wire the wrong view to a
     * field.
     */
    protected FragmentTasksProgressMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout contentViewStore
        , android.widget.LinearLayout contentViewStoreBg
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabMyLocation
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabUpdate
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabZoomIn
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabZoomOut
        , androidx.recyclerview.widget.RecyclerView listViewTasks
        , android.widget.LinearLayout mapControlsContainer
        , ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView mapView
        , android.widget.ProgressBar pbMapView
        , android.widget.LinearLayout scrollTasksView
        ) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass shown
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentViewStore = contentViewStore;
        this.contentViewStoreBg = contentViewStoreBg;
        this.fabMyLocation = fabMyLocation;
        this.fabUpdate = fabUpdate;
        this.fabZoomIn = fabZoomIn;
        this.fabZoomOut = fabZoomOut;
        this.listViewTasks = listViewTasks;
        this.mapControlsContainer = mapControlsContainer;
        this.mapView = mapView;
        this.pbMapView = pbMapView;
        this.scrollTasksView = scrollTasksView;
    }

    /**
     * The subclass decides whether setting this schedules a rebind.
     */
    public abstract void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels.TasksProgressListViewModel viewmodel);

    public ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels.TasksProgressListViewModel getViewmodel() {
        return mViewmodel;
    }

    public ru.zenlelix.topcontrol.ui.common.view.ToolbarType getToolbarType() {
        return mToolbarType;
    }

    public abstract void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType);

    @NonNull
    public static FragmentTasksProgressMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTasksProgressMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_tasks_progress_map under root, attaching only when
        // attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<FragmentTasksProgressMapBinding>inflateInternal(inflater, R.layout.fragment_tasks_progress_map, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTasksProgressMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTasksProgressMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation with no parent and without attaching.
        return ViewDataBinding.<FragmentTasksProgressMapBinding>inflateInternal(inflater, R.layout.fragment_tasks_progress_map, null, false, component);
    }
    @NonNull
    public static FragmentTasksProgressMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTasksProgressMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast narrows the ViewDataBinding the
        // base method returns.
        return (FragmentTasksProgressMapBinding)bind(component, view, R.layout.fragment_tasks_progress_map);
    }
}
