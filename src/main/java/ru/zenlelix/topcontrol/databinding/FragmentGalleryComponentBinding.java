/*
 * Declares the typed handle for the gallery component layout. Callers get one by inflating the
 * layout or by binding an already inflated view. They then hand it a GalleryComponentViewModel
 * through setViewmodel, which the concrete subclass implements and turns into view updates. The
 * two view fields are filled once by the constructor, and the viewmodel field changes each time
 * setViewmodel runs.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.GalleryComponentViewModel;

/**
 * Base binding for fragment_gallery_component: the camera button and the strip of attached photos.
 */
public abstract class FragmentGalleryComponentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final RecyclerView listGallery;

  /**
   * Held here so getViewmodel can return it; only the subclass writes it, in setViewmodel.
   */
  @Bindable
  protected GalleryComponentViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable values this binding may watch at
   * once; the subclass passes one, for the read-only flag.
   */
  protected FragmentGalleryComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView captureButton,
      RecyclerView listGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureButton = captureButton;
    this.listGallery = listGallery;
  }

  public abstract void setViewmodel(@Nullable GalleryComponentViewModel viewmodel);

  @Nullable
  public GalleryComponentViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentGalleryComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryComponentBinding>inflateInternal(inflater, R.layout.fragment_gallery_component, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentGalleryComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryComponentBinding>inflateInternal(inflater, R.layout.fragment_gallery_component, null, false, component);
  }

  /**
   * Works only on a view inflated from fragment_gallery_component; the result is cast to this
   * type.
   */
  @NonNull
  public static FragmentGalleryComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGalleryComponentBinding)bind(component, view, R.layout.fragment_gallery_component);
  }
}
