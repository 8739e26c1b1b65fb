/*
 * Gives typed access to the base_item_list layout and holds one untyped item variable. Its static
 * factories either inflate that layout or attach to a view already inflated from it. Each short
 * overload fills in DataBindingUtil's default component and forwards to its longer counterpart,
 * which hands the work to ViewDataBinding. The concrete subclass decides what setItem does with
 * the value.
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

public abstract class BaseItemListBinding extends ViewDataBinding {
  /**
   * Holds the bound item, which getItem returns as stored; the Bindable annotation lets property
   * observers be told of changes to it.
   */
  @Bindable
  protected Object mItem;

  protected BaseItemListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Callers set the item through here rather than writing the field, so the concrete binding
   * controls dirty marking.
   */
  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static BaseItemListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static BaseItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (BaseItemListBinding)ViewDataBinding.<BaseItemListBinding>inflateInternal(inflater, R.layout.base_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static BaseItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BaseItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the layout is inflated detached and without parent layout parameters.
    return (BaseItemListBinding)ViewDataBinding.<BaseItemListBinding>inflateInternal(inflater, R.layout.base_item_list, null, false, component);
  }

  @NonNull
  public static BaseItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BaseItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from base_item_list; the layout id lets the library match the view to
    // this binding type.
    return (BaseItemListBinding)bind(component, view, R.layout.base_item_list);
  }
}
