/*
 * Holds typed references to the views of the activity_esia layout, along with two bindable
 * variables: the view model and the toolbar type. The constructor stores the views it receives and
 * registers the included toolbar binding as contained in this one. Setters are abstract and left
 * to the concrete binding; the getters just return the stored fields. Every static inflate and
 * bind entry point resolves to activity_esia, and the shorter forms fill in the default binding
 * component.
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
import ru.zenlelix.topcontrol.ui.esia.viewmodels.EsiaViewModel;

/**
 * Base binding for activity_esia: the toolbar and the web view that shows the ESIA sign-in page.
 */
public abstract class ActivityEsiaBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  @Bindable
  protected EsiaViewModel mViewmodel;

  @Bindable
  protected ToolbarType mToolbarType;

  /**
   * Views arrive positionally in the same alphabetical order as the fields, so the concrete
   * binding must pass them in exactly that order.
   */
  protected ActivityEsiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Marks the toolbar binding as a child of this one instead of leaving it as a separate root.
    setContainedBinding(this.toolbar);
    this.webView = webView;
  }

  public abstract void setViewmodel(@Nullable EsiaViewModel viewmodel);

  @Nullable
  public EsiaViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  @NonNull
  public static ActivityEsiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the layout is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEsiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEsiaBinding>inflateInternal(inflater, R.layout.activity_esia, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEsiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEsiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated standalone and its root is not
    // attached anywhere.
    return ViewDataBinding.<ActivityEsiaBinding>inflateInternal(inflater, R.layout.activity_esia, null, false, component);
  }

  @NonNull
  public static ActivityEsiaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEsiaBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate; it wraps an already inflated view, and the layout id tells bind which
    // binding type to produce.
    return (ActivityEsiaBinding)bind(component, view, R.layout.activity_esia);
  }
}
