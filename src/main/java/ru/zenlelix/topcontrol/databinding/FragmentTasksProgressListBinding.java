/*
 * Declares the typed view fields and bindable variables of the fragment_tasks_progress_list
 * layout, plus the static factories that create its binding. A generated subclass fills in the
 * views and implements both setters. The inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads attach to a view
 * already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
public abstract class FragmentTasksProgressListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl;

    /**
     * Protected so the subclass setter can write it; getViewmodel returns it as is.
     */
    @Bindable
    protected ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels.TasksProgressListViewModel mViewmodel;

    @Bindable
    protected ru.zenlelix.topcontrol.ui.common.view.ToolbarType mToolbarType;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks. The
     * view references arrive already cast by the subclass.
     */
    protected FragmentTasksProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.srl = srl;
    }

    /**
     * Abstract so the subclass decides whether setting the value marks anything dirty or schedules
     * a rebind.
     */
    public abstract void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels.TasksProgressListViewModel viewmodel);

    public ru.zenlelix.topcontrol.ui.common.view.ToolbarType getToolbarType() {
        return mToolbarType;
    }

    public ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels.TasksProgressListViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType);

    @NonNull
    public static FragmentTasksProgressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTasksProgressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the parent used for layout params, and attachToRoot adds the inflated view
        // to it, as with LayoutInflater.
        return ViewDataBinding.<FragmentTasksProgressListBinding>inflateInternal(inflater, R.layout.fragment_tasks_progress_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTasksProgressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTasksProgressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<FragmentTasksProgressListBinding>inflateInternal(inflater, R.layout.fragment_tasks_progress_list, null, false, component);
    }
    @NonNull
    public static FragmentTasksProgressListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTasksProgressListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns a ViewDataBinding; the view must
        // come from this layout.
        return (FragmentTasksProgressListBinding)bind(component, view, R.layout.fragment_tasks_progress_list);
    }
}
