/*
 * Wraps the validation check layout in a typed binding that exposes its approve text view and
 * holds a ComponentItem variable. The inflate methods build a new view tree from that layout, and
 * the bind methods attach to a tree that was already inflated from it. Overloads without a
 * component pass DataBindingUtil's default component. Setting the item goes through the abstract
 * setter, which the subclass implements.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.task.ComponentItem;

public abstract class ValidationCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView validationApprove;

  /**
   * Written by the subclass setter and returned by getComponentItem. It is null until an item is
   * set.
   */
  @Bindable
  protected ComponentItem mComponentItem;

  /**
   * ValidationCheckBindingImpl passes 0 here, because it tracks no observable fields.
   */
  protected ValidationCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView validationApprove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.validationApprove = validationApprove;
  }

  public abstract void setComponentItem(@Nullable ComponentItem componentItem);

  @Nullable
  public ComponentItem getComponentItem() {
    return mComponentItem;
  }

  /**
   * The parent may be null. attachToParent decides whether the new root is added to it.
   */
  @NonNull
  public static ValidationCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidationCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ValidationCheckBinding>inflateInternal(inflater, R.layout.validation_check, parent, attachToParent, component);
  }

  /**
   * Same as a null parent with attachToParent false.
   */
  @NonNull
  public static ValidationCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidationCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ValidationCheckBinding>inflateInternal(inflater, R.layout.validation_check, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from the validation check layout. The result is
   * cast to ValidationCheckBinding.
   */
  public static ValidationCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ValidationCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (ValidationCheckBinding)bind(component, view, R.layout.validation_check);
  }
}
