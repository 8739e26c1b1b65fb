/*
 * Declares the binding for the fragment_responce layout: it holds the included toolbar binding and
 * two bindable variables, a ResponceViewModel and a ToolbarType, whose setters are left to a
 * subclass. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_responce, so callers receive a subclass instance without naming it. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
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

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.responce.viewmodels.ResponceViewModel;

public abstract class FragmentResponceBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected ResponceViewModel mViewmodel;

  @Bindable
  protected ToolbarType mToolbarType;

  protected FragmentResponceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registers the toolbar as a child binding so the base class rebinds and tracks it together
    // with this one; the field must be assigned first.
    setContainedBinding(this.toolbar);
  }

  /**
   * Abstract so the subclass can mark its own dirty state; the getter below only returns the
   * stored field.
   */
  public abstract void setViewmodel(@Nullable ResponceViewModel viewmodel);

  @Nullable
  public ResponceViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  @NonNull
  public static FragmentResponceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResponceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResponceBinding>inflateInternal(inflater, R.layout.fragment_responce, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResponceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResponceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentResponceBinding>inflateInternal(inflater, R.layout.fragment_responce, null, false, component);
  }

  public static FragmentResponceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResponceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up for a view of the fragment_responce layout and casts the result to this
    // type.
    return (FragmentResponceBinding)bind(component, view, R.layout.fragment_responce);
  }
}
