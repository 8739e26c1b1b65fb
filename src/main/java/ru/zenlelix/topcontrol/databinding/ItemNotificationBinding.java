/*
 * Declares the typed binding for the item_notification layout, carrying one PushData variable and
 * the factories that create or attach it. The inflate forms build R.layout.item_notification, and
 * the bind forms wrap a view already inflated from it. The forms without a component fall back to
 * the default binding component and reach ViewDataBinding through the deprecated overloads, which
 * return the concrete subclass.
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
import ru.zenlelix.topcontrol.data.repositories.api.models.response.profile.PushData;

/**
 * Base binding for item_notification: one received notification.
 */
public abstract class ItemNotificationBinding extends ViewDataBinding {
  /**
   * The notification given to setItem; getItem hands it back unchanged, null before the first set.
   */
  @Bindable
  protected PushData mItem;

  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PushData item);

  @Nullable
  public PushData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view comes back unattached, so the caller must add the binding's root to a parent
    // itself.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_notification for this cast to succeed.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
