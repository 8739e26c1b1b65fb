/*
 * Holds typed references to the fragment_code_scan_component views, to the included component
 * header binding and to the QR code viewmodel. Callers get an instance from an inflate overload or
 * from bind on an existing view. The concrete subclass implements setViewmodel and fills the views
 * from the viewmodel.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.QRCodeComponentViewModel;

public abstract class FragmentCodeScanComponentBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout componentContainer;

  /**
   * Binding of the included header layout rather than a plain view; registering it as contained in
   * the constructor lets this binding pass rebinds and the lifecycle owner on to it.
   */
  @NonNull
  public final ComponentHeaderBinding include;

  /**
   * Delete icon. The concrete binding shows it according to the viewmodel's canDelete, and its
   * click calls onClickDelete.
   */
  @NonNull
  public final ImageView ivDelete;

  /**
   * In the concrete binding its visibility follows the negated read-only value of the viewmodel.
   */
  @NonNull
  public final TextView scanCode;

  /**
   * Shows the viewmodel's answer text in the concrete binding.
   */
  @NonNull
  public final TextView scanCodeResult;

  @Bindable
  protected QRCodeComponentViewModel mViewmodel;

  /**
   * Parameter order here fixes which bindings-array entry becomes which field in the subclass
   * constructor.
   */
  protected FragmentCodeScanComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout componentContainer, ComponentHeaderBinding include,
      ImageView ivDelete, TextView scanCode, TextView scanCodeResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentContainer = componentContainer;
    this.include = include;
    setContainedBinding(this.include);
    this.ivDelete = ivDelete;
    this.scanCode = scanCode;
    this.scanCodeResult = scanCodeResult;
  }

  /**
   * Implementations store the value and request a rebind; getViewmodel returns the stored field,
   * which is null until this is called.
   */
  public abstract void setViewmodel(@Nullable QRCodeComponentViewModel viewmodel);

  @Nullable
  public QRCodeComponentViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Passes the default binding component; with attachToRoot false, root only provides layout
   * parameters.
   */
  @NonNull
  public static FragmentCodeScanComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodeScanComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id.
    return ViewDataBinding.<FragmentCodeScanComponentBinding>inflateInternal(inflater, R.layout.fragment_code_scan_component, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCodeScanComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodeScanComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCodeScanComponentBinding>inflateInternal(inflater, R.layout.fragment_code_scan_component, null, false, component);
  }

  /**
   * The view must come from fragment_code_scan_component, because that layout id drives the
   * lookup.
   */
  @NonNull
  public static FragmentCodeScanComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCodeScanComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCodeScanComponentBinding)bind(component, view, R.layout.fragment_code_scan_component);
  }
}
