/*
 * Declares the typed handle for the item_task_chain layout. It exposes the RecyclerView and the
 * toggle ImageView as final fields and holds the bindable ChainItem in mItem. Its static inflate
 * and bind entry points all end in the data binding library with R.layout.item_task_chain.
 * Subclasses must implement setItem, and getItem returns whatever setItem last stored.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.task.ChainItem;

public abstract class ItemTaskChainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView summaryItemAnsweredQuestionToggle;

  @Bindable
  protected ChainItem mItem;

  /**
   * Both view references are fixed here and never reassigned.
   */
  protected ItemTaskChainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, ImageView summaryItemAnsweredQuestionToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.summaryItemAnsweredQuestionToggle = summaryItemAnsweredQuestionToggle;
  }

  public abstract void setItem(@Nullable ChainItem item);

  @Nullable
  public ChainItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTaskChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskChainBinding>inflateInternal(inflater, R.layout.item_task_chain, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskChainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, like inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskChainBinding>inflateInternal(inflater, R.layout.item_task_chain, null, false, component);
  }

  public static ItemTaskChainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskChainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to the item_task_chain layout.
    return (ItemTaskChainBinding)bind(component, view, R.layout.item_task_chain);
  }
}
