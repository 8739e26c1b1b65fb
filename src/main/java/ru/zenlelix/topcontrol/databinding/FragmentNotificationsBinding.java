/*
 * Declares the abstract binding type for the notifications layout. It holds the RecyclerView and
 * the included toolbar binding as public final fields, and keeps the view model and toolbar type
 * behind abstract setters that a subclass implements. Callers get an instance only through the
 * static inflate or bind methods, which hand the layout resource to ViewDataBinding. The
 * undeprecated overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones.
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
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.profile.viewmodels.NotificationsViewModel;

/**
 * Base binding for fragment_notifications: the toolbar and the list of received notifications.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view found in the inflated layout, and never null after
   * construction.
   */
  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Protected so the subclass setter can store it. The getter below reads this field directly, so
   * it returns whatever was last set, including null.
   */
  @Bindable
  protected NotificationsViewModel mViewmodel;

  @Bindable
  protected ToolbarType mToolbarType;

  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNotifications,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNotifications = rvNotifications;
    this.toolbar = toolbar;
    // Registers the toolbar binding as a contained child of this binding. It must follow the field
    // assignment because it uses this.toolbar.
    setContainedBinding(this.toolbar);
  }

  /**
   * Abstract, so the subclass decides whether setting it marks anything for rebinding.
   */
  public abstract void setViewmodel(@Nullable NotificationsViewModel viewmodel);

  @Nullable
  public NotificationsViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  /**
   * With attachToRoot false, the returned root view is not added to the given parent.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument deprecated overload, and both pass
   * R.layout.fragment_notifications to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as the four-argument form with a null root and attachToRoot
   * false.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
  }

  /**
   * For a view already inflated from fragment_notifications; uses the default component.
   */
  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library bind is cast to this type.
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}
