/*
 * Binding for the item_chain_in_component row, exposing the data container, delete button and
 * title views. It carries two bindable variables: a ChainInComponentItem for the row's own data
 * and a ChainManagerComponentViewModel as its parent. The two are set independently, and the
 * subclass rebinds only the views that depend on whichever one changed. Static inflate and bind
 * overloads route to ViewDataBinding with this layout id, using the default binding component
 * unless one is passed in.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.ChainManagerComponentViewModel;

public abstract class ItemChainInComponentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chainsManagerDataContainer;

  @NonNull
  public final ImageView chainsManagerDeleteItemButton;

  @NonNull
  public final TextView chainsManagerItemTitle;

  /**
   * Row data that drives the title and the toggle image; it is null until setItem is called.
   */
  @Bindable
  protected ChainInComponentItem mItem;

  /**
   * Owning view model, which decides whether the delete button is visible; it is null until
   * setParent is called.
   */
  @Bindable
  protected ChainManagerComponentViewModel mParent;

  protected ItemChainInComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chainsManagerDataContainer, ImageView chainsManagerDeleteItemButton,
      TextView chainsManagerItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chainsManagerDataContainer = chainsManagerDataContainer;
    this.chainsManagerDeleteItemButton = chainsManagerDeleteItemButton;
    this.chainsManagerItemTitle = chainsManagerItemTitle;
  }

  public abstract void setItem(@Nullable ChainInComponentItem item);

  /**
   * Implemented to store the parent and schedule a rebind of the delete button only.
   */
  public abstract void setParent(@Nullable ChainManagerComponentViewModel parent);

  @Nullable
  public ChainInComponentItem getItem() {
    return mItem;
  }

  @Nullable
  public ChainManagerComponentViewModel getParent() {
    return mParent;
  }

  @NonNull
  public static ItemChainInComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChainInComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the row is returned
    // unattached.
    return ViewDataBinding.<ItemChainInComponentBinding>inflateInternal(inflater, R.layout.item_chain_in_component, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChainInComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChainInComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the row gets no parent layout parameters.
    return ViewDataBinding.<ItemChainInComponentBinding>inflateInternal(inflater, R.layout.item_chain_in_component, null, false, component);
  }

  public static ItemChainInComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChainInComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_chain_in_component.
    return (ItemChainInComponentBinding)bind(component, view, R.layout.item_chain_in_component);
  }
}
