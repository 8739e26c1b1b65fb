/*
 * Declares the typed handle for the menu_item_search layout. It has no bindable variables and
 * exposes only the searchIcon ImageButton, fixed at construction. All inflate and bind overloads
 * resolve to R.layout.menu_item_search, with the short forms passing the default component.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;

public abstract class MenuItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton searchIcon;

  /**
   * The one view reference is assigned here and never changes.
   */
  protected MenuItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton searchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIcon = searchIcon;
  }

  @NonNull
  public static MenuItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuItemSearchBinding>inflateInternal(inflater, R.layout.menu_item_search, root, attachToRoot, component);
  }

  @NonNull
  public static MenuItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuItemSearchBinding>inflateInternal(inflater, R.layout.menu_item_search, null, false, component);
  }

  public static MenuItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to menu_item_search.
    return (MenuItemSearchBinding)bind(component, view, R.layout.menu_item_search);
  }
}
