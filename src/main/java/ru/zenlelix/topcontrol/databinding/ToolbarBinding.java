/*
 * Wraps the toolbar layout in a typed binding: the layout's toolbar, navigation button, search
 * view, title container, title text and item row are exposed as final fields, and a ToolbarType
 * variable describes how they should look. The inflate methods build a new view tree from the
 * toolbar layout. The bind methods attach to a view tree that was already inflated from it.
 * Overloads without a component argument pass DataBindingUtil's default component. Changing the
 * toolbar type goes through the abstract setter, so the subclass can mark its state dirty and
 * schedule a rebind.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final ImageButton navigationTb;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass setter and returned by getToolbarType. It is null until a type is set.
   */
  @Bindable
  protected ToolbarType mToolbarType;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. ToolbarBindingImpl
   * passes 2, for the title and subtitle LiveData.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItems, ImageButton navigationTb, SearchView searchView, Toolbar tb,
      LinearLayout titleContainer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItems = llItems;
    this.navigationTb = navigationTb;
    this.searchView = searchView;
    this.tb = tb;
    this.titleContainer = titleContainer;
    this.tvTitle = tvTitle;
  }

  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  /**
   * The parent may be null. attachToParent decides whether the new root is added to that parent.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, parent, attachToParent, component);
  }

  /**
   * Same as passing a null parent with attachToParent false, so the returned root is not attached
   * anywhere.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from the toolbar layout. The result is cast to
   * ToolbarBinding.
   */
  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
