/*
 * Gives typed access to fragment_gallery. The included toolbar binding and the ViewPagerFixed
 * pager are public fields, and bindable view model and toolbar type fields have getters. Static
 * factories inflate or bind the layout and cast the result to this type. The constructor links the
 * toolbar binding as contained, and subclasses supply both setters.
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
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.common.view.ViewPagerFixed;
import ru.zenlelix.topcontrol.ui.gallery.viewmodels.GalleryViewModel;

/**
 * Base binding for fragment_gallery: the toolbar and the pager over the attachments.
 */
public abstract class FragmentGalleryBinding extends ViewDataBinding {
  /**
   * Included toolbar binding. Linking it in the constructor routes its rebind requests through
   * this binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Held by reference only; no expression in this layout sets its pages or adapter.
   */
  @NonNull
  public final ViewPagerFixed vpGallery;

  /**
   * Last value given to setViewmodel, or null until then.
   */
  @Bindable
  protected GalleryViewModel mViewmodel;

  /**
   * Last value given to setToolbarType; the implementation forwards it to the toolbar binding.
   */
  @Bindable
  protected ToolbarType mToolbarType;

  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar,
      ViewPagerFixed vpGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // toolbar must be assigned before this call, which takes the field as its argument.
    setContainedBinding(this.toolbar);
    this.vpGallery = vpGallery;
  }

  public abstract void setViewmodel(@Nullable GalleryViewModel viewmodel);

  @Nullable
  public GalleryViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the view is also added to
    // root.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so there are no parent layout params and no attachment.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid when view is the root of a fragment_gallery layout; otherwise the cast fails.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
