/*
 * Gives typed access to the component_header layout and holds a ComponentItem variable that the
 * concrete binding turns into view state. Its static factories inflate that layout, with or
 * without a parent, or attach to a view already inflated from it. Each short overload supplies
 * DataBindingUtil's default component and forwards to the overload that takes an explicit
 * component, which delegates to ViewDataBinding.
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
import ru.zenlelix.topcontrol.data.models.task.ComponentItem;

public abstract class ComponentHeaderBinding extends ViewDataBinding {
  /**
   * Holds the current item, which getComponentItem returns as stored; the Bindable annotation lets
   * property observers be told of changes.
   */
  @Bindable
  protected ComponentItem mComponentItem;

  protected ComponentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Goes through the subclass so the item change is marked dirty and a rebind is requested.
   */
  public abstract void setComponentItem(@Nullable ComponentItem componentItem);

  @Nullable
  public ComponentItem getComponentItem() {
    return mComponentItem;
  }

  @NonNull
  public static ComponentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is currently set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ComponentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return (ComponentHeaderBinding)ViewDataBinding.<ComponentHeaderBinding>inflateInternal(inflater, R.layout.component_header, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ComponentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return (ComponentHeaderBinding)ViewDataBinding.<ComponentHeaderBinding>inflateInternal(inflater, R.layout.component_header, null, false, component);
  }

  @NonNull
  public static ComponentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ComponentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from component_header; the layout id selects this binding type.
    return (ComponentHeaderBinding)bind(component, view, R.layout.component_header);
  }
}
