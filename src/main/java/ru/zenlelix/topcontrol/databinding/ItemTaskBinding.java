/*
 * Declares the holder for the item_task layout: twelve views (text views, two image views, a
 * divider View and a ConstraintLayout) plus a bindable TaskItem. The constructor stores each view
 * once in a final field. setItem is abstract, so a subclass decides how the item reaches the
 * views, and getItem returns the stored value. All the static inflate and bind overloads end in
 * ViewDataBinding calls with R.layout.item_task. They supply DataBindingUtil's default component
 * when the caller gives none.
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
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem;

public abstract class ItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView imageView2;

  @NonNull
  public final TextView plannedTaskTime;

  @NonNull
  public final TextView planningItemDueDate;

  @NonNull
  public final TextView planningItemHeader;

  @NonNull
  public final TextView planningItemTaskAddress;

  @NonNull
  public final ImageView planningItemTaskCloud;

  @NonNull
  public final TextView planningItemTaskNumber;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView unplannedItemMeasures;

  @NonNull
  public final View unplannedTasksDivider;

  /**
   * Null until a subclass's setItem stores a TaskItem.
   */
  @Bindable
  protected TaskItem mItem;

  /**
   * Views arrive in the same order as the fields and are assigned unchanged. _localFieldCount is
   * handed to ViewDataBinding as is.
   */
  protected ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerTv, ImageView imageView, TextView imageView2, TextView plannedTaskTime,
      TextView planningItemDueDate, TextView planningItemHeader, TextView planningItemTaskAddress,
      ImageView planningItemTaskCloud, TextView planningItemTaskNumber,
      ConstraintLayout rootView, TextView unplannedItemMeasures, View unplannedTasksDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTv = headerTv;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.plannedTaskTime = plannedTaskTime;
    this.planningItemDueDate = planningItemDueDate;
    this.planningItemHeader = planningItemHeader;
    this.planningItemTaskAddress = planningItemTaskAddress;
    this.planningItemTaskCloud = planningItemTaskCloud;
    this.planningItemTaskNumber = planningItemTaskNumber;
    this.rootView = rootView;
    this.unplannedItemMeasures = unplannedItemMeasures;
    this.unplannedTasksDivider = unplannedTasksDivider;
  }

  /**
   * The subclass must store the item in mItem so that getItem returns it.
   */
  public abstract void setItem(@Nullable TaskItem item);

  @Nullable
  public TaskItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot true the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal's result is cast to ItemTaskBinding. That holds only while
    // R.layout.item_task maps to this binding type.
    return (ItemTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_task, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false means the inflated view is returned unattached.
    return (ItemTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_task, null, false, bindingComponent);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from item_task.
    return (ItemTaskBinding)bind(bindingComponent, view, R.layout.item_task);
  }
}
