/*
 * Declares the typed handle for the help screen layout, with fields for the three help entries,
 * the guide switch, the phone and support lines, and the included toolbar's own binding. Callers
 * inflate or bind it, then supply a HelpViewModel and a ToolbarType through abstract setters. The
 * subclass turns those values into view updates, and the getters return whatever was last set.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.help.viewmodels.HelpViewModel;

/**
 * Base binding for fragment_help: the guide switch, the help entries and the support phone.
 */
public abstract class FragmentHelpBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonHelpReport;

  @NonNull
  public final TextView buttonTests;

  @NonNull
  public final TextView buttonVideo;

  @NonNull
  public final Switch guideSwitch;

  @NonNull
  public final TextView helpPhone;

  @NonNull
  public final TextView support;

  /**
   * A nested binding for the included toolbar layout rather than a plain view, so its variables
   * are set through its own setters.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected HelpViewModel mViewmodel;

  /**
   * Held for getToolbarType; the subclass forwards it to the toolbar binding.
   */
  @Bindable
  protected ToolbarType mToolbarType;

  protected FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonHelpReport,
      TextView buttonTests,
      TextView buttonVideo,
      Switch guideSwitch,
      TextView helpPhone,
      TextView support,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonHelpReport = buttonHelpReport;
    this.buttonTests = buttonTests;
    this.buttonVideo = buttonVideo;
    this.guideSwitch = guideSwitch;
    this.helpPhone = helpPhone;
    this.support = support;
    this.toolbar = toolbar;
    // Ties the toolbar binding to this one after the field is set, so a rebind the toolbar asks
    // for is run through this binding.
    setContainedBinding(this.toolbar);
  }

  public abstract void setViewmodel(@Nullable HelpViewModel viewmodel);

  @Nullable
  public HelpViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, component);
  }

  /**
   * With no parent, the caller must attach the returned root view.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, null, false, component);
  }

  /**
   * The view must come from fragment_help; the result is cast to this type.
   */
  @NonNull
  public static FragmentHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHelpBinding)bind(component, view, R.layout.fragment_help);
  }
}
