/*
 * Declares the typed view holder for the item_rejection_reason layout: one TextView, reasonTv, and
 * the RejectionReasonItem it shows. A subclass implements setItem. The static inflate methods
 * build the layout through inflateInternal and the bind methods attach to an existing view, with
 * the short overloads passing DataBindingUtil.getDefaultComponent().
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
import ru.zenlelix.topcontrol.data.models.tasks.RejectionReasonItem;

public abstract class ItemRejectionReasonBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView reasonTv;

  /**
   * Read by getItem; setItem in the subclass assigns it before scheduling a rebind.
   */
  @Bindable
  protected RejectionReasonItem mItem;

  protected ItemRejectionReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reasonTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonTv = reasonTv;
  }

  public abstract void setItem(@Nullable RejectionReasonItem Item);

  @Nullable
  public RejectionReasonItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRejectionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument form, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRejectionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRejectionReasonBinding>inflateInternal(inflater, R.layout.item_rejection_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRejectionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRejectionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a parent itself.
    return ViewDataBinding.<ItemRejectionReasonBinding>inflateInternal(inflater, R.layout.item_rejection_reason, null, false, component);
  }

  public static ItemRejectionReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRejectionReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for view and R.layout.item_rejection_reason to this type.
    return (ItemRejectionReasonBinding)bind(component, view, R.layout.item_rejection_reason);
  }
}
