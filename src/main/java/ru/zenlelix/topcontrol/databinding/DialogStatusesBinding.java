/*
 * Declares the typed references and view-model slot for the dialog_statuses layout: an OK text
 * view, an included ItemStatusBinding and a header RecyclerView. It also provides static factories
 * that inflate or bind that layout and return the concrete binding. Subclasses supply
 * setViewmodel, and the getter only returns the stored field.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.main.viewmodels.MainViewModel;

public abstract class DialogStatusesBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonOk;
    @Bindable
    protected MainViewModel mViewmodel;
    /**
     * This is the binding of an included layout, not a plain view.
     */
    @NonNull
    public final ItemStatusBinding currentStatus;
    @NonNull
    public final RecyclerView headerRecyclerView;

    protected DialogStatusesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView buttonOk, ItemStatusBinding currentStatus, RecyclerView headerRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOk = buttonOk;
        this.currentStatus = currentStatus;
        // Marking the included binding as contained links it to this binding as its parent, so its
        // rebind requests go through this binding.
        setContainedBinding(this.currentStatus);
        this.headerRecyclerView = headerRecyclerView;
    }
    public abstract void setViewmodel(@Nullable MainViewModel viewmodel);
    @Nullable
    public MainViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static DialogStatusesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogStatusesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_statuses and returns its binding; attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<DialogStatusesBinding>inflateInternal(inflater, R.layout.dialog_statuses, root, attachToRoot, component);
    }
    @NonNull
    public static DialogStatusesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogStatusesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached anywhere.
        return ViewDataBinding.<DialogStatusesBinding>inflateInternal(inflater, R.layout.dialog_statuses, null, false, component);
    }
    @NonNull
    public static DialogStatusesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogStatusesBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the view is expected to be the root of
        // dialog_statuses.
        return (DialogStatusesBinding)bind(component, view, R.layout.dialog_statuses);
    }
}
