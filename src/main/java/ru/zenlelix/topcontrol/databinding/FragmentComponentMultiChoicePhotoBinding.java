/*
 * Declares the typed handle for the fragment_component_multi_choice_photo layout. It exposes the
 * container, the two list toggle buttons and the RecyclerView as final fields, holds the
 * MultiChoicePhotoViewModel, and provides static inflate and bind entry points. Every entry point
 * ends in the library's inflateInternal or bind with this layout id. setViewmodel is abstract, so
 * the concrete binding can record its dirty state and schedule a rebind when the view model
 * changes.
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
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.MultiChoicePhotoViewModel;

public abstract class FragmentComponentMultiChoicePhotoBinding extends ViewDataBinding {
    @NonNull
    public final TextView collapseListButton;
    @NonNull
    public final LinearLayout componentContainer;
    @NonNull
    public final TextView expandListButton;
    @NonNull
    public final RecyclerView rv;
    /**
     * Returned by getViewmodel; it is written by setViewmodel in the concrete binding and stays
     * null until then.
     */
    @Bindable
    protected MultiChoicePhotoViewModel mViewmodel;

    /**
     * The local field count is passed on to ViewDataBinding, which sizes its table of observed
     * fields; the views arrive already located by the subclass.
     */
    protected FragmentComponentMultiChoicePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView collapseListButton, LinearLayout componentContainer, TextView expandListButton, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapseListButton = collapseListButton;
        this.componentContainer = componentContainer;
        this.expandListButton = expandListButton;
        this.rv = rv;
    }

    public abstract void setViewmodel(@Nullable MultiChoicePhotoViewModel viewmodel);

    @Nullable
    public MultiChoicePhotoViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentComponentMultiChoicePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered through DataBindingUtil; when none has
        // been set, a null component is passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComponentMultiChoicePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id resolving to this binding class.
        return ViewDataBinding.<FragmentComponentMultiChoicePhotoBinding>inflateInternal(inflater, R.layout.fragment_component_multi_choice_photo, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentComponentMultiChoicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComponentMultiChoicePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the root view comes back detached, so the caller must
        // add it to a hierarchy.
        return ViewDataBinding.<FragmentComponentMultiChoicePhotoBinding>inflateInternal(inflater, R.layout.fragment_component_multi_choice_photo, null, false, component);
    }

    public static FragmentComponentMultiChoicePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentComponentMultiChoicePhotoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view that was already inflated; the view must come from this layout for the cast
        // to hold.
        return (FragmentComponentMultiChoicePhotoBinding)bind(component, view, R.layout.fragment_component_multi_choice_photo);
    }
}
