/*
 * Abstract binding for the fullscreen gallery layout. It exposes the nested toolbar binding and
 * the ViewPagerFixed as final fields, and holds the view model and toolbar type as bindable
 * variables with getters; subclasses implement the setters. The static inflate and bind overloads
 * all target activity_fullscreen_gallery, and the non-deprecated ones supply DataBindingUtil's
 * default component.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;

public abstract class ActivityFullscreenGalleryBinding extends ViewDataBinding {
    @NonNull
    public final ru.zenlelix.topcontrol.databinding.ToolbarBinding toolbar;
    @NonNull
    public final ru.zenlelix.topcontrol.ui.common.view.ViewPagerFixed vp;
    /**
     * Null until the subclass setter stores a value; getViewmodel returns the last one set.
     */
    @Bindable
    protected ru.zenlelix.topcontrol.ui.fullscreen_gallery.viewmodels.FullscreenGalleryViewModel mViewmodel;
    /**
     * Same as the view model: null until set through the subclass setter.
     */
    @Bindable
    protected ToolbarType mToolbarType;

    /**
     * _localFieldCount is the number of observed slots the subclass needs. The views must be the
     * resolved views of this layout.
     */
    protected ActivityFullscreenGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, ru.zenlelix.topcontrol.databinding.ToolbarBinding toolbar, ru.zenlelix.topcontrol.ui.common.view.ViewPagerFixed vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Registers the toolbar as a child binding right after the field is assigned.
        setContainedBinding(this.toolbar);
        this.vp = vp;
    }

    public abstract void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.fullscreen_gallery.viewmodels.FullscreenGalleryViewModel Viewmodel);

    @Nullable
    public ru.zenlelix.topcontrol.ui.fullscreen_gallery.viewmodels.FullscreenGalleryViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setToolbarType(@Nullable ToolbarType ToolbarType);

    @Nullable
    public ToolbarType getToolbarType() {
        return mToolbarType;
    }

    /**
     * Uses the default component. attachToRoot decides whether the view is added to root.
     */
    @NonNull
    public static ActivityFullscreenGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFullscreenGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the gallery layout and returns its binding typed as this class.
        return ViewDataBinding.<ActivityFullscreenGalleryBinding>inflateInternal(inflater, ru.zenlelix.topcontrol.R.layout.activity_fullscreen_gallery, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFullscreenGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFullscreenGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is never attached.
        return ViewDataBinding.<ActivityFullscreenGalleryBinding>inflateInternal(inflater, ru.zenlelix.topcontrol.R.layout.activity_fullscreen_gallery, null, false, component);
    }

    /**
     * Binds a view already inflated from the gallery layout, using the default component.
     */
    public static ActivityFullscreenGalleryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFullscreenGalleryBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result is cast to this class, so the view must come from
        // activity_fullscreen_gallery.
        return (ActivityFullscreenGalleryBinding) bind(component, view, ru.zenlelix.topcontrol.R.layout.activity_fullscreen_gallery);
    }
}
