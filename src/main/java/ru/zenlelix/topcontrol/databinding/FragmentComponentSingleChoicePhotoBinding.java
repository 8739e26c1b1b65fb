/*
 * Declares the view fields and the view-model slot of the single-choice photo layout, together
 * with static factories that inflate or bind it. The subclass supplies setViewmodel; getViewmodel
 * only returns mViewmodel. Each overload without a component argument forwards DataBindingUtil's
 * default component to the overload that takes one. That overload inflates, or binds,
 * R.layout.fragment_component_single_choice_photo through ViewDataBinding.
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
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoicePhotoViewModel;

public abstract class FragmentComponentSingleChoicePhotoBinding extends ViewDataBinding {
    @NonNull
    public final TextView collapseListButton;
    @NonNull
    public final LinearLayout componentContainer;
    @NonNull
    public final TextView expandListButton;
    @NonNull
    public final RecyclerView rv;
    @Bindable
    protected SingleChoicePhotoViewModel mViewmodel;

    /**
     * _localFieldCount sizes the observer slots the subclass uses to watch LiveData values.
     */
    protected FragmentComponentSingleChoicePhotoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView collapseListButton, LinearLayout componentContainer,
        TextView expandListButton, RecyclerView rv) {
        // The super constructor must run before the view fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.collapseListButton = collapseListButton;
        this.componentContainer = componentContainer;
        this.expandListButton = expandListButton;
        this.rv = rv;
    }
    public abstract void setViewmodel(@Nullable SingleChoicePhotoViewModel viewmodel);
    @Nullable
    public SingleChoicePhotoViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static FragmentComponentSingleChoicePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so that callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentComponentSingleChoicePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentComponentSingleChoicePhotoBinding>inflateInternal(inflater, R.layout.fragment_component_single_choice_photo, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentComponentSingleChoicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentComponentSingleChoicePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentComponentSingleChoicePhotoBinding>inflateInternal(inflater, R.layout.fragment_component_single_choice_photo, null, false, component);
    }
    @NonNull
    public static FragmentComponentSingleChoicePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentComponentSingleChoicePhotoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an already inflated view of this layout instead of creating new views; the result
        // is cast to this type.
        return (FragmentComponentSingleChoicePhotoBinding)bind(component, view, R.layout.fragment_component_single_choice_photo);
    }
}
