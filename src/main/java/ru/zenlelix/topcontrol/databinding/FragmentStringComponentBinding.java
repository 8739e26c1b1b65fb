/*
 * Declares the binding for the fragment_string_component layout: a LinearLayout container, a
 * TextInputLayout and a TextInputEditText, exposed as final fields, plus one bindable
 * StringComponentViewModel variable. The setter is abstract and left to a subclass, while the
 * getter returns the protected field. All inflate and bind overloads route through ViewDataBinding
 * with R.layout.fragment_string_component, and the simple ones supply
 * DataBindingUtil.getDefaultComponent().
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
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.StringComponentViewModel;

public abstract class FragmentStringComponentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout componentContainer;

  @NonNull
  public final TextInputEditText stringComponentTiet;

  @NonNull
  public final TextInputLayout stringComponentTil;

  @Bindable
  protected StringComponentViewModel mViewmodel;

  /**
   * Only stores the three views; none of them is an included binding, so nothing is passed to
   * setContainedBinding.
   */
  protected FragmentStringComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout componentContainer,
      TextInputEditText stringComponentTiet, TextInputLayout stringComponentTil) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentContainer = componentContainer;
    this.stringComponentTiet = stringComponentTiet;
    this.stringComponentTil = stringComponentTil;
  }

  /**
   * The subclass decides how a new view model marks the binding dirty; getViewmodel just returns
   * mViewmodel.
   */
  public abstract void setViewmodel(@Nullable StringComponentViewModel viewmodel);

  @Nullable
  public StringComponentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentStringComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so any DataBindingComponent set through
    // DataBindingUtil applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStringComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<FragmentStringComponentBinding>inflateInternal(inflater, R.layout.fragment_string_component, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStringComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStringComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<FragmentStringComponentBinding>inflateInternal(inflater, R.layout.fragment_string_component, null, false, component);
  }

  public static FragmentStringComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStringComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up for a view of fragment_string_component and casts the result to this
    // type.
    return (FragmentStringComponentBinding)bind(component, view, R.layout.fragment_string_component);
  }
}
