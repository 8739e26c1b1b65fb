/*
 * Declares the typed holder for the float-component layout: the outer container, the text input
 * field and its wrapping input layout, plus the bindable view model slot mViewmodel. A subclass
 * supplies the views through the constructor and implements setViewmodel, which is what triggers
 * rebinding; getViewmodel only reads the stored field. Every inflate and bind factory resolves to
 * the fragment_float_component layout, and the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.FloatComponentViewModel;

public abstract class FragmentFloatComponentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout componentContainer;

  @NonNull
  public final TextInputEditText floatComponentTiet;

  @NonNull
  public final TextInputLayout floatComponentTil;

  /**
   * Stays null until setViewmodel in the subclass stores a value; getViewmodel returns it
   * unchanged.
   */
  @Bindable
  protected FloatComponentViewModel mViewmodel;

  protected FragmentFloatComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout componentContainer, TextInputEditText floatComponentTiet,
      TextInputLayout floatComponentTil) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentContainer = componentContainer;
    this.floatComponentTiet = floatComponentTiet;
    this.floatComponentTil = floatComponentTil;
  }

  /**
   * Abstract so the concrete class can set its dirty bit, notify observers and request a rebind.
   */
  public abstract void setViewmodel(@Nullable FloatComponentViewModel viewmodel);

  @Nullable
  public FloatComponentViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentFloatComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFloatComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFloatComponentBinding>inflateInternal(inflater, R.layout.fragment_float_component, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFloatComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFloatComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a detached view that the caller must add itself.
    return ViewDataBinding.<FragmentFloatComponentBinding>inflateInternal(inflater, R.layout.fragment_float_component, null, false, component);
  }

  @NonNull
  public static FragmentFloatComponentBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFloatComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFloatComponentBinding)bind(component, view, R.layout.fragment_float_component);
  }
}
