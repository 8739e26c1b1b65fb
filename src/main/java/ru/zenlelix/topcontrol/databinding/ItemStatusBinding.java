/*
 * Declares the holder for the item_status layout: an inner CardView, a LinearLayout and a title
 * TextView, plus a bindable StatusItem. The static inflate and bind overloads all pass
 * R.layout.item_status to ViewDataBinding. When no component is given, they use DataBindingUtil's
 * default component. setItem is abstract, so the subclass decides how a new item reaches the
 * views. getItem only returns the stored field.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.profile.StatusItem;

public abstract class ItemStatusBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvInner;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Written through the subclass's setItem. It may be null, and it stays null until an item is
   * set.
   */
  @Bindable
  protected StatusItem mItem;

  /**
   * The views are assigned once here and are final afterwards. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvInner, LinearLayout rootView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvInner = cvInner;
    this.rootView = rootView;
    this.title = title;
  }

  public abstract void setItem(@Nullable StatusItem item);

  @Nullable
  public StatusItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_status, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, inflateInternal gets a null root and attachToRoot false. The root's
    // layout params are therefore not built against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_status, null, false, bindingComponent);
  }

  @NonNull
  public static ItemStatusBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from item_status.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemStatusBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemStatusBinding)bind(bindingComponent, view, R.layout.item_status);
  }
}
