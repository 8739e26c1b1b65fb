/*
 * Declares the binding for the fragment_calendar_component layout. It exposes four views as final
 * fields, keeps a CalendarComponentViewModel that a concrete subclass sets through the abstract
 * setViewmodel, and offers inflate and bind factories that build the binding for that layout id
 * through ViewDataBinding.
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

import com.google.android.material.textfield.TextInputLayout;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.CalendarComponentViewModel;

public abstract class FragmentCalendarComponentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView calendarButton;

  @NonNull
  public final TextInputLayout intComponentTil;

  @NonNull
  public final LinearLayout llCalendarComponentLayout;

  @NonNull
  public final TextView tvCalendarComponentTime;

  /**
   * Set by the subclass's setViewmodel and returned unchanged by getViewmodel.
   */
  @Bindable
  protected CalendarComponentViewModel mViewmodel;

  /**
   * The view arguments come from the subclass's bindings array in this order, and _localFieldCount
   * is how many fields it observes.
   */
  protected FragmentCalendarComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView calendarButton, TextInputLayout intComponentTil,
      LinearLayout llCalendarComponentLayout, TextView tvCalendarComponentTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarButton = calendarButton;
    this.intComponentTil = intComponentTil;
    this.llCalendarComponentLayout = llCalendarComponentLayout;
    this.tvCalendarComponentTime = tvCalendarComponentTime;
  }

  public abstract void setViewmodel(@Nullable CalendarComponentViewModel viewmodel);

  @Nullable
  public CalendarComponentViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Delegates with the default DataBindingComponent. When attachToRoot is false the parent only
   * provides layout params.
   */
  @NonNull
  public static FragmentCalendarComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads end here. The layout id decides which binding subclass is built.
   */
  @NonNull
  @Deprecated
  public static FragmentCalendarComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarComponentBinding>inflateInternal(inflater, R.layout.fragment_calendar_component, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no parent layout params.
   */
  @NonNull
  public static FragmentCalendarComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarComponentBinding>inflateInternal(inflater, R.layout.fragment_calendar_component, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_calendar_component, using the default component.
   */
  @NonNull
  public static FragmentCalendarComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result, so the view must come from this layout for the cast to hold.
   */
  @NonNull
  @Deprecated
  public static FragmentCalendarComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCalendarComponentBinding)bind(component, view, R.layout.fragment_calendar_component);
  }
}
