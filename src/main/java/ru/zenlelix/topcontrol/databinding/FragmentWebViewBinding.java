/*
 * Declares the abstract binding for fragment_web_view. It holds the progress bar, the WebView and
 * the toolbar's nested binding as final fields, plus bindable slots for a WebViewViewModel and a
 * ToolbarType. A subclass supplies the views through the constructor and implements both setters,
 * and the getters just return the stored values. The static inflate and bind overloads resolve
 * R.layout.fragment_web_view, and the shorter forms add the default component.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.web_view.viewmodels.WebViewViewModel;

/**
 * Base binding for fragment_web_view: the toolbar, the web view and its page-load spinner.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pvWebView;

  /**
   * This is the included toolbar's binding, not a view. The constructor registers it as a child
   * binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Returned by getViewmodel. Whether setting it triggers a rebind depends on the subclass.
   */
  @Bindable
  protected WebViewViewModel mViewmodel;

  /**
   * Kept here so that getToolbarType can return it. The subclass copies it into the toolbar
   * binding.
   */
  @Bindable
  protected ToolbarType mToolbarType;

  /**
   * The views arrive in a fixed order: progress bar, toolbar binding, web view. The subclass must
   * cast its mapped slots in that same order.
   */
  protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pvWebView,
      ToolbarBinding toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pvWebView = pvWebView;
    this.toolbar = toolbar;
    // Makes this binding the parent of the toolbar binding, so the toolbar's rebind requests pass
    // through it.
    setContainedBinding(this.toolbar);
    this.webView = webView;
  }

  public abstract void setViewmodel(@Nullable WebViewViewModel viewmodel);

  @Nullable
  public WebViewViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_web_view under the given parent; attachToRoot decides whether the
    // view is added to it.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the view with no parent, so no container layout params apply.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast requires that view to be the
    // fragment_web_view root.
    return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
  }
}
