/*
 * Holds the capture button, the included header binding, the gallery list, the loading card and
 * the progress bar of the video component layout, together with the view-model slot. The subclass
 * supplies setViewmodel; getViewmodel only returns mViewmodel. The static factories forward
 * DataBindingUtil's default component to the overloads that inflate, or bind,
 * R.layout.fragment_component_video through ViewDataBinding.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.VideoComponentViewModel;

public abstract class FragmentComponentVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView captureButton;
    @NonNull
    public final ComponentHeaderBinding header;
    @NonNull
    public final RecyclerView listGallery;
    @NonNull
    public final MaterialCardView loadingView;
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    protected VideoComponentViewModel mViewmodel;

    /**
     * header is itself a binding for the included layout, not a plain view.
     */
    protected FragmentComponentVideoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView captureButton, ComponentHeaderBinding header,
        RecyclerView listGallery, MaterialCardView loadingView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureButton = captureButton;
        this.header = header;
        // Registers the header as a child binding of this one right after the field is set.
        setContainedBinding(this.header);
        this.listGallery = listGallery;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
    }
    public abstract void setViewmodel(@Nullable VideoComponentViewModel viewmodel);
    @Nullable
    public VideoComponentViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static FragmentComponentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so that callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentComponentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentComponentVideoBinding>inflateInternal(inflater, R.layout.fragment_component_video, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentComponentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentComponentVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds the returned root view
        // itself.
        return ViewDataBinding.<FragmentComponentVideoBinding>inflateInternal(inflater, R.layout.fragment_component_video, null, false, component);
    }
    @NonNull
    public static FragmentComponentVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentComponentVideoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an existing view of this layout without inflating it, and casts the result to this
        // type.
        return (FragmentComponentVideoBinding)bind(component, view, R.layout.fragment_component_video);
    }
}
