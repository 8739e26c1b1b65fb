/*
 * Declares the typed views and bindable variables of the fragment_tests layout, plus the static
 * inflate and bind factories. The views are a tab strip, an included toolbar with its own binding,
 * and a ViewPagerFixed pager. A generated subclass supplies the views and implements the viewmodel
 * and toolbar-type setters. Factories without a component use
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
public abstract class FragmentTestsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabTasks;

    /**
     * Holds the binding of the included toolbar layout rather than a view, so the toolbar's own
     * variables can be set through it.
     */
    @NonNull
    public final ru.zenlelix.topcontrol.databinding.ToolbarBinding toolbar;

    @NonNull
    public final ru.zenlelix.topcontrol.ui.common.view.ViewPagerFixed viewPagerOpenedTasks;

    /**
     * Protected so the subclass setter writes it directly; getViewmodel returns it unchanged.
     */
    @Bindable
    protected ru.zenlelix.topcontrol.ui.tests.viewmodels.TestsViewModel mViewmodel;

    @Bindable
    protected ru.zenlelix.topcontrol.ui.common.view.ToolbarType mToolbarType;

    protected FragmentTestsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabTasks
        , ru.zenlelix.topcontrol.databinding.ToolbarBinding toolbar
        , ru.zenlelix.topcontrol.ui.common.view.ViewPagerFixed viewPagerOpenedTasks
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabTasks = tabTasks;
        this.toolbar = toolbar;
        // Registers the toolbar binding as contained in this one, so rebind requests it makes are
        // routed through this parent binding.
        setContainedBinding(this.toolbar);
        this.viewPagerOpenedTasks = viewPagerOpenedTasks;
    }

    public abstract void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.tests.viewmodels.TestsViewModel viewmodel);

    public ru.zenlelix.topcontrol.ui.tests.viewmodels.TestsViewModel getViewmodel() {
        return mViewmodel;
    }

    public ru.zenlelix.topcontrol.ui.common.view.ToolbarType getToolbarType() {
        return mToolbarType;
    }

    /**
     * Abstract so the subclass decides whether a new type marks dirty bits and schedules a rebind.
     */
    public abstract void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType);

    @NonNull
    public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_tests under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentTestsBinding>inflateInternal(inflater, R.layout.fragment_tests, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation without a parent and without attaching.
        return ViewDataBinding.<FragmentTestsBinding>inflateInternal(inflater, R.layout.fragment_tests, null, false, component);
    }
    @NonNull
    public static FragmentTestsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTestsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast narrows the base class's
        // ViewDataBinding result.
        return (FragmentTestsBinding)bind(component, view, R.layout.fragment_tests);
    }
}
