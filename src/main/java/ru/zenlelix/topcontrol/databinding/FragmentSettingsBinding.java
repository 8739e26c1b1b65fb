/*
 * Declares the binding for the fragment_settings layout. It exposes two buttons, a switch and the
 * included toolbar binding as final fields, plus bindable SettingsViewModel and ToolbarType
 * variables whose setters a subclass supplies. Every inflate and bind overload resolves to
 * R.layout.fragment_settings through ViewDataBinding, and the shorter overloads fill in the
 * default binding component. The constructor stores the views it is handed and links the toolbar
 * as a child binding, so rebinding this object also rebinds the toolbar.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.knd.ui.settings.viewmodels.SettingsViewModel;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendLogs;

  @NonNull
  public final Button settingsDeleteFilesBtn;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final Switch wifiSettingsSwitch;

  @Bindable
  protected SettingsViewModel mViewmodel;

  @Bindable
  protected ToolbarType mToolbarType;

  /**
   * Receives views the subclass has already taken from its mapped array; the parameter order
   * differs from the array slots, and the subclass does the matching.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendLogs, Button settingsDeleteFilesBtn, ToolbarBinding toolbar,
      Switch wifiSettingsSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendLogs = btnSendLogs;
    this.settingsDeleteFilesBtn = settingsDeleteFilesBtn;
    this.toolbar = toolbar;
    // Must follow the toolbar assignment, since the child binding is registered from that field.
    setContainedBinding(this.toolbar);
    this.wifiSettingsSwitch = wifiSettingsSwitch;
  }

  /**
   * Abstract so the subclass can set dirty bits and notify observers; getViewmodel reads the
   * protected field directly.
   */
  public abstract void setViewmodel(@Nullable SettingsViewModel viewmodel);

  @Nullable
  public SettingsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Same split as the view model: the subclass setter schedules the rebind, and the getter only
   * returns the field.
   */
  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up for a view of fragment_settings and casts the result to this type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
