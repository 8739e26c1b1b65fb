package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.rejection_reason_dialog.viewmodels.RejectionReasonViewModel;

/**
 * Abstract binding for the fragment_rejection_reason_dialog layout. Its only bindable variable is
 * the viewmodel, and the concrete class implements the setter.
 */
public abstract class FragmentRejectionReasonDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final RelativeLayout rlHolder;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value passed to setViewmodel. It is null until then, and while it is null every bound
   * value reads as absent.
   */
  @Bindable
  protected RejectionReasonViewModel mViewmodel;

  protected FragmentRejectionReasonDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnOk, View divider, EditText etComment,
      RelativeLayout rlHolder, RecyclerView rv, TextView tvChoose, TextView tvEmptyList,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.divider = divider;
    this.etComment = etComment;
    this.rlHolder = rlHolder;
    this.rv = rv;
    this.tvChoose = tvChoose;
    this.tvEmptyList = tvEmptyList;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must mark the binding dirty and request a rebind, not just store the value.
   */
  public abstract void setViewmodel(@Nullable RejectionReasonViewModel viewmodel);

  @Nullable
  public RejectionReasonViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default DataBindingComponent; the component variants are marked deprecated.
   */
  @NonNull
  public static FragmentRejectionReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param root Optional root view for binding layout
   * @param attachToRoot Whether or not to attach the inflated hierarchy automatically to root
   * @param component The DataBindingComponent to use for this binding
   * @return The Binding instance
   */
  @NonNull
  @Deprecated
  public static FragmentRejectionReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result always binds fragment_rejection_reason_dialog.
    return ViewDataBinding.<FragmentRejectionReasonDialogBinding>inflateInternal(inflater, R.layout.fragment_rejection_reason_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRejectionReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param component The DataBindingComponent to use for this binding
   * @return The Binding instance
   */
  @NonNull
  @Deprecated
  public static FragmentRejectionReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The hierarchy is inflated with no parent and is not attached.
    return ViewDataBinding.<FragmentRejectionReasonDialogBinding>inflateInternal(inflater, R.layout.fragment_rejection_reason_dialog, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_rejection_reason_dialog hierarchy.
   */
  public static FragmentRejectionReasonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param view The root view of the inflated binding layout
   * @param component The DataBindingComponent to use for this binding
   * @return The Binding instance
   */
  @Deprecated
  public static FragmentRejectionReasonDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view's layout being fragment_rejection_reason_dialog.
    return (FragmentRejectionReasonDialogBinding)bind(component, view, R.layout.fragment_rejection_reason_dialog);
  }
}
