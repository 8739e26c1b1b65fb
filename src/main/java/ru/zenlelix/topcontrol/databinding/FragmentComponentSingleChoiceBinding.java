/*
 * Declares the typed handle for the fragment_component_single_choice layout. It exposes the
 * container, two list toggle buttons and the RecyclerView as final fields, holds the
 * SingleChoiceViewModel, and provides static inflate and bind entry points. Every entry point ends
 * in the library's inflateInternal or bind with this layout id. setViewmodel is abstract and is
 * left to the concrete binding.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoiceViewModel;

public abstract class FragmentComponentSingleChoiceBinding extends ViewDataBinding {
    @NonNull
    public final TextView collapseListButton;
    @NonNull
    public final LinearLayout componentContainer;
    @NonNull
    public final TextView expandListButton;
    @NonNull
    public final RecyclerView rv;
    /**
     * Returned by getViewmodel; it is null until a concrete setViewmodel stores a value.
     */
    @Bindable
    protected SingleChoiceViewModel mViewmodel;

    /**
     * The local field count goes to ViewDataBinding, which sizes its table of observed fields; the
     * views arrive already located.
     */
    protected FragmentComponentSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView collapseListButton, LinearLayout componentContainer, TextView expandListButton, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapseListButton = collapseListButton;
        this.componentContainer = componentContainer;
        this.expandListButton = expandListButton;
        this.rv = rv;
    }

    public abstract void setViewmodel(@Nullable SingleChoiceViewModel viewmodel);

    @Nullable
    public SingleChoiceViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentComponentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComponentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id resolving to this binding class.
        return ViewDataBinding.<FragmentComponentSingleChoiceBinding>inflateInternal(inflater, R.layout.fragment_component_single_choice, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentComponentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComponentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the root view comes back detached.
        return ViewDataBinding.<FragmentComponentSingleChoiceBinding>inflateInternal(inflater, R.layout.fragment_component_single_choice, null, false, component);
    }

    public static FragmentComponentSingleChoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentComponentSingleChoiceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must have been inflated from this layout for the cast to hold.
        return (FragmentComponentSingleChoiceBinding)bind(component, view, R.layout.fragment_component_single_choice);
    }
}
