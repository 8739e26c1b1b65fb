/*
 * Gives typed access to the activity_sier layout. Public fields hold the included toolbar binding
 * and the web view, and two bindable fields hold the view model and the toolbar type. Static
 * factories inflate or bind the layout and return the result cast to this type. Subclasses must
 * implement both setters; the getters only read the stored fields.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.sier.SierViewModel;

/**
 * Base binding for activity_sier: the toolbar and the web view that shows the SIER sign-in page.
 */
public abstract class ActivitySierBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout. It is registered as contained in the constructor, so
   * its rebind requests go through this binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Last view model passed to setViewmodel, or null until one is set. Being bindable lets
   * property-change listeners follow it.
   */
  @Bindable
  protected SierViewModel mViewmodel;

  @Bindable
  protected ToolbarType mToolbarType;

  protected ActivitySierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Needs the toolbar field assigned first, because it is passed as the argument. Linking it
    // makes the toolbar's rebind requests run through this binding.
    setContainedBinding(this.toolbar);
    this.webView = webView;
  }

  /**
   * The implementation decides whether storing the view model also schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable SierViewModel viewmodel);

  @Nullable
  public SierViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  @NonNull
  public static ActivitySierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_sier and uses root for layout params; the view is added to root only when
    // attachToRoot is true. The result is returned as this abstract type, so callers never depend
    // on the implementation class.
    return ViewDataBinding.<ActivitySierBinding>inflateInternal(inflater, R.layout.activity_sier, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view gets no parent layout params and is not attached anywhere.
    return ViewDataBinding.<ActivitySierBinding>inflateInternal(inflater, R.layout.activity_sier, null, false, component);
  }

  @NonNull
  public static ActivitySierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySierBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_sier layout, or the cast to this type does not hold.
    return (ActivitySierBinding)bind(component, view, R.layout.activity_sier);
  }
}
