/*
 * Exposes typed, non-null references to the views of the activity_filters layout: the filter-type
 * radio group and buttons, the sort icons, the containers, the title and the included toolbar. It
 * also holds two bindable variables, the toolbar type and the view model. Their setters are
 * abstract and the getters return the stored fields. The constructor only stores the views it
 * receives and registers the toolbar binding as contained. Every inflate and bind entry point
 * resolves to activity_filters, and the shorter forms fill in the default binding component.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.filters.viewmodels.FiltersViewModel;

/**
 * Base binding for activity_filters: the filter type radio group, the sort order buttons and the
 * toolbar.
 */
public abstract class ActivityFiltersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout filtersContainer;

  @NonNull
  public final ImageView ivFiltersTypeClear;

  @NonNull
  public final ImageView ivSortAscending;

  @NonNull
  public final ImageView ivSortDescending;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RadioButton rbCritical;

  @NonNull
  public final RadioButton rbDistance;

  @NonNull
  public final RadioButton rbTimeAdd;

  @NonNull
  public final RadioButton rbTimeEnd;

  @NonNull
  public final RadioGroup rgFiltersType;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvFiltersSortTitle;

  @Bindable
  protected ToolbarType mToolbarType;

  @Bindable
  protected FiltersViewModel mViewmodel;

  /**
   * Views arrive positionally in the same alphabetical order as the fields. Swapping two arguments
   * of the same type, such as two radio buttons or two image views, would still compile but would
   * store the wrong view in each field.
   */
  protected ActivityFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout filtersContainer,
      ImageView ivFiltersTypeClear,
      ImageView ivSortAscending,
      ImageView ivSortDescending,
      LinearLayout llContainer,
      RadioButton rbCritical,
      RadioButton rbDistance,
      RadioButton rbTimeAdd,
      RadioButton rbTimeEnd,
      RadioGroup rgFiltersType,
      ToolbarBinding toolbar,
      TextView tvFiltersSortTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filtersContainer = filtersContainer;
    this.ivFiltersTypeClear = ivFiltersTypeClear;
    this.ivSortAscending = ivSortAscending;
    this.ivSortDescending = ivSortDescending;
    this.llContainer = llContainer;
    this.rbCritical = rbCritical;
    this.rbDistance = rbDistance;
    this.rbTimeAdd = rbTimeAdd;
    this.rbTimeEnd = rbTimeEnd;
    this.rgFiltersType = rgFiltersType;
    this.toolbar = toolbar;
    // The toolbar is the only included binding and is registered as contained right after it is
    // stored.
    setContainedBinding(this.toolbar);
    this.tvFiltersSortTitle = tvFiltersSortTitle;
  }

  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  public abstract void setViewmodel(@Nullable FiltersViewModel viewmodel);

  @Nullable
  public FiltersViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component; the deprecated overload then inflates activity_filters under
    // root and attaches it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFiltersBinding>inflateInternal(inflater, R.layout.activity_filters, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload below, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the layout root is not attached anywhere, and the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<ActivityFiltersBinding>inflateInternal(inflater, R.layout.activity_filters, null, false, component);
  }

  @NonNull
  public static ActivityFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_filters; the layout id selects the binding type
    // to return.
    return (ActivityFiltersBinding)bind(component, view, R.layout.activity_filters);
  }
}
