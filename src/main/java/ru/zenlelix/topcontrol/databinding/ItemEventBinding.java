/*
 * Gives typed access to the ten views of the event row layout and the EventItem they show. The
 * static inflate and bind methods create or attach a binding for R.layout.item_event. The concrete
 * subclass receives the views through the constructor, keeps the item in mItem, and writes its
 * values into the views after setItem is called. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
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
import ru.zenlelix.topcontrol.data.models.planning.EventItem;

public abstract class ItemEventBinding extends ViewDataBinding {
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
  public final TextView planningItemTaskNumber;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView unplannedItemMeasures;

  @NonNull
  public final View unplannedTasksDivider;

  /**
   * Holds the row data that getItem returns. It is null until the subclass's setItem stores an
   * event, so null means nothing has been bound yet.
   */
  @Bindable
  protected EventItem mItem;

  /**
   * Receives each view already located in the inflated tree. _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView imageView2, TextView plannedTaskTime,
      TextView planningItemDueDate, TextView planningItemHeader, TextView planningItemTaskAddress,
      TextView planningItemTaskNumber, ConstraintLayout rootView, TextView unplannedItemMeasures,
      View unplannedTasksDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.plannedTaskTime = plannedTaskTime;
    this.planningItemDueDate = planningItemDueDate;
    this.planningItemHeader = planningItemHeader;
    this.planningItemTaskAddress = planningItemTaskAddress;
    this.planningItemTaskNumber = planningItemTaskNumber;
    this.rootView = rootView;
    this.unplannedItemMeasures = unplannedItemMeasures;
    this.unplannedTasksDivider = unplannedTasksDivider;
  }

  /**
   * ItemEventBindingImpl stores the item and schedules a rebind rather than updating the views at
   * once. A null item is accepted.
   */
  public abstract void setItem(@Nullable EventItem item);

  @Nullable
  public EventItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so every inflate path ends in inflateInternal with
    // R.layout.item_event.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, and its root layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, null, false, component);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View view) {
    // Wraps a view already inflated from R.layout.item_event. The cast relies on the view coming
    // from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEventBinding)bind(component, view, R.layout.item_event);
  }
}
