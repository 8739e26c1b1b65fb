/*
 * Declares the planning screen's view fields and bindable variables, plus static factories that
 * inflate R.layout.fragment_planning or bind an existing view to it. A subclass supplies the views
 * through the constructor and implements the two setters, while the getters return the stored
 * mViewmodel and mToolbarType.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.common.view.ViewPagerFixed;
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel;

/**
 * The view fields are public and final, set once in the constructor from views the subclass passes
 * in.
 */
public abstract class FragmentPlanningBinding extends ViewDataBinding { @NonNull
     public final com.google.android.material.tabs.TabLayout tabTasks;
     @NonNull
     public final ToolbarBinding toolbar;
     @NonNull
     public final ViewPagerFixed viewPagerPlanning;
     @NonNull
     public final RelativeLayout viewTabTasks;
    /**
     * Written by the subclass setters and read by the getters below.
     */
    @Bindable
     protected PlanningViewModel mViewmodel;
    @Bindable
     protected ToolbarType mToolbarType;
    /**
     * _localFieldCount tells the base class how many observed objects to track.
     */
    protected FragmentPlanningBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabTasks
        , ToolbarBinding toolbar
        , ViewPagerFixed viewPagerPlanning
        , RelativeLayout viewTabTasks
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabTasks = tabTasks;
        this.toolbar = toolbar;
        // Makes this binding the container of the included toolbar binding.
        setContainedBinding(this.toolbar);
        this.viewPagerPlanning = viewPagerPlanning;
        this.viewTabTasks = viewTabTasks;
    }
    public abstract void setViewmodel(@Nullable PlanningViewModel Viewmodel);
    @Nullable
    public PlanningViewModel getViewmodel() {
        return mViewmodel;
    }
    public abstract void setToolbarType(@Nullable ToolbarType ToolbarType);
    @Nullable
    public ToolbarType getToolbarType() {
        return mToolbarType;
    }
    /**
     * These overloads use DataBindingUtil's default component; the deprecated overloads below take
     * the component explicitly.
     */
    @NonNull
    public static FragmentPlanningBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPlanningBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPlanningBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPlanningBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_planning into root, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentPlanningBinding>inflateInternal(inflater, R.layout.fragment_planning, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentPlanningBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the new view tree is returned unattached.
        return ViewDataBinding.<FragmentPlanningBinding>inflateInternal(inflater, R.layout.fragment_planning, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentPlanningBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from R.layout.fragment_planning and casts the result to
        // this type.
        return (FragmentPlanningBinding)bind(component, view, R.layout.fragment_planning);
    }
}
