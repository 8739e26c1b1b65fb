/*
 * Declares the typed handle for the whole-number component layout, exposing the edit field and the
 * input layout that wraps it. Callers inflate or bind it, then pass an IntComponentViewModel to
 * setViewmodel, which the subclass implements. getViewmodel returns the last value set.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.IntComponentViewModel;

/**
 * Base binding for fragment_int_component: the whole-number field and its input layout.
 */
public abstract class FragmentIntComponentBinding extends ViewDataBinding {
  /**
   * The editable field; the subclass both fills it from the viewmodel and listens to it for edits.
   */
  @NonNull
  public final TextInputEditText intComponentTiet;

  /**
   * Has no expression of its own; the subclass finds it by id.
   */
  @NonNull
  public final TextInputLayout intComponentTil;

  @Bindable
  protected IntComponentViewModel mViewmodel;

  /**
   * The subclass passes one local field, for the answer LiveData it observes.
   */
  protected FragmentIntComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText intComponentTiet,
      TextInputLayout intComponentTil) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intComponentTiet = intComponentTiet;
    this.intComponentTil = intComponentTil;
  }

  public abstract void setViewmodel(@Nullable IntComponentViewModel viewmodel);

  @Nullable
  public IntComponentViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * attachToRoot decides whether the tree is added to root or root only lends layout parameters.
   */
  @NonNull
  public static FragmentIntComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntComponentBinding>inflateInternal(inflater, R.layout.fragment_int_component, root, attachToRoot, component);
  }

  /**
   * Returns an unattached tree that the caller must add to a parent.
   */
  @NonNull
  public static FragmentIntComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntComponentBinding>inflateInternal(inflater, R.layout.fragment_int_component, null, false, component);
  }

  /**
   * The view must come from fragment_int_component; the result is cast to this type.
   */
  @NonNull
  public static FragmentIntComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIntComponentBinding)bind(component, view, R.layout.fragment_int_component);
  }
}
