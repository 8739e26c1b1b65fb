/*
 * Declares the typed binding for the selfie layout. It holds the layout's views as final fields, a
 * bindable toolbar type and view model, and static factories that inflate R.layout.activity_selfie
 * or bind a view already inflated from it. The setters are abstract: the concrete subclass stores
 * the value, marks it dirty and schedules a rebind, while the getters here return the stored
 * fields.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.selfie.viewmodels.SelfieViewModel;

public abstract class ActivitySelfieBinding extends ViewDataBinding {
  @NonNull
  public final TextView authSignInTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final TextView makePhotoHelpMessage;

  @NonNull
  public final RelativeLayout photoView;

  @NonNull
  public final ImageButton takePhoto;

  /**
   * Binding of the included toolbar layout, linked to this binding in the constructor.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Holds whatever the last setToolbarType call stored, and is null until then.
   */
  @Bindable
  protected ToolbarType mToolbarType;

  @Bindable
  protected SelfieViewModel mViewmodel;

  /**
   * The views are passed in already cast; _localFieldCount sets how many observable slots the base
   * class reserves.
   */
  protected ActivitySelfieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authSignInTextView, ImageView imageView, ImageView imageViewDelete,
      TextView makePhotoHelpMessage, RelativeLayout photoView, ImageButton takePhoto,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authSignInTextView = authSignInTextView;
    this.imageView = imageView;
    this.imageViewDelete = imageViewDelete;
    this.makePhotoHelpMessage = makePhotoHelpMessage;
    this.photoView = photoView;
    this.takePhoto = takePhoto;
    this.toolbar = toolbar;
    // Makes this binding the container of the toolbar binding, so the two rebind together.
    setContainedBinding(this.toolbar);
  }

  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  public abstract void setViewmodel(@Nullable SelfieViewModel viewmodel);

  @Nullable
  public SelfieViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component, so the result is the same as calling the four-argument
   * overload with it.
   */
  @NonNull
  public static ActivitySelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit binding component. When attachToRoot is true, the layout is added
   * to root; when it is false, a non-null root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivitySelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelfieBinding>inflateInternal(inflater, R.layout.activity_selfie, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivitySelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelfieBinding>inflateInternal(inflater, R.layout.activity_selfie, null, false, component);
  }

  public static ActivitySelfieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind, so the view must have been inflated from activity_selfie.
   */
  @Deprecated
  public static ActivitySelfieBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelfieBinding)bind(component, view, R.layout.activity_selfie);
  }
}
