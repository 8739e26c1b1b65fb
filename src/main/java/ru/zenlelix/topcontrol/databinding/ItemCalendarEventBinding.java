/*
 * Binds the item_calendar_event layout, exposing the color image, title text and row layout, with
 * an EventType as its one bindable variable. The static inflate and bind overloads resolve to
 * ViewDataBinding with this layout id, using the default binding component unless one is given.
 * The subclass implements setItem to store the event and refresh the views.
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
import ru.zenlelix.topcontrol.data.models.planning.EventType;

public abstract class ItemCalendarEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eventColorImage;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Event currently shown. It is null until setItem runs, and getItem returns it as stored.
   */
  @Bindable
  protected EventType mItem;

  protected ItemCalendarEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView eventColorImage, TextView eventTitle, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventColorImage = eventColorImage;
    this.eventTitle = eventTitle;
    this.rootView = rootView;
  }

  public abstract void setItem(@Nullable EventType item);

  @Nullable
  public EventType getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the row is not added to it.
    return ViewDataBinding.<ItemCalendarEventBinding>inflateInternal(inflater, R.layout.item_calendar_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied to the row.
    return ViewDataBinding.<ItemCalendarEventBinding>inflateInternal(inflater, R.layout.item_calendar_event, null, false, component);
  }

  public static ItemCalendarEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalendarEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_calendar_event.
    return (ItemCalendarEventBinding)bind(component, view, R.layout.item_calendar_event);
  }
}
