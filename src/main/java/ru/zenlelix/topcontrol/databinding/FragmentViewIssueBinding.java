/*
 * Declares the abstract binding for fragment_view_issue. It exposes sixteen views and the included
 * toolbar's binding as final fields, plus two bindable slots: a SupportViewIssueViewModel and a
 * ToolbarType. Subclasses pass the views in the constructor's parameter order and implement both
 * setters; the getters only return what was stored. Every static inflate and bind overload ends in
 * inflateInternal or bind with R.layout.fragment_view_issue, and the default component is added
 * when the caller gives none.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewIssueViewModel;

/**
 * Base binding for fragment_view_issue: the read-only fields of a support issue, its attachments and
 * its change history.
 */
public abstract class FragmentViewIssueBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar previewLoader;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final RecyclerView rvChangesHistory;

  /**
   * This field is the nested binding of the included toolbar layout, not a View. Its views are
   * reached through the nested binding's own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvChangesHistory;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailValue;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneValue;

  @NonNull
  public final TextView tvProjectHappenedValue;

  @NonNull
  public final TextView tvProjectThemeValue;

  @NonNull
  public final TextView tvProjectTitleValue;

  @NonNull
  public final TextView tvScreenshots;

  @NonNull
  public final TextView tvTelegram;

  @NonNull
  public final TextView tvTelegramValue;

  /**
   * Read back through getViewmodel. The subclass setter decides whether a change here triggers a
   * rebind.
   */
  @Bindable
  protected SupportViewIssueViewModel mViewmodel;

  /**
   * The subclass pushes this value into the toolbar binding whenever bindings run with the
   * matching dirty bit set.
   */
  @Bindable
  protected ToolbarType mToolbarType;

  /**
   * The parameter order must match the order in which the subclass casts the mapped views. If two
   * TextViews were swapped, the code would still compile, but each field would point at the
   * other's view.
   */
  protected FragmentViewIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      ProgressBar previewLoader,
      RecyclerView rvAttachments,
      RecyclerView rvChangesHistory,
      ToolbarBinding toolbar,
      TextView tvChangesHistory,
      TextView tvDetails,
      TextView tvEmail,
      TextView tvEmailValue,
      TextView tvPhone,
      TextView tvPhoneValue,
      TextView tvProjectHappenedValue,
      TextView tvProjectThemeValue,
      TextView tvProjectTitleValue,
      TextView tvScreenshots,
      TextView tvTelegram,
      TextView tvTelegramValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.previewLoader = previewLoader;
    this.rvAttachments = rvAttachments;
    this.rvChangesHistory = rvChangesHistory;
    this.toolbar = toolbar;
    // Registers the toolbar as a child binding so its rebind requests are routed through this
    // binding. It has to follow the assignment above because it reads the field.
    setContainedBinding(this.toolbar);
    this.tvChangesHistory = tvChangesHistory;
    this.tvDetails = tvDetails;
    this.tvEmail = tvEmail;
    this.tvEmailValue = tvEmailValue;
    this.tvPhone = tvPhone;
    this.tvPhoneValue = tvPhoneValue;
    this.tvProjectHappenedValue = tvProjectHappenedValue;
    this.tvProjectThemeValue = tvProjectThemeValue;
    this.tvProjectTitleValue = tvProjectTitleValue;
    this.tvScreenshots = tvScreenshots;
    this.tvTelegram = tvTelegram;
    this.tvTelegramValue = tvTelegramValue;
  }

  public abstract void setViewmodel(@Nullable SupportViewIssueViewModel viewmodel);

  @Nullable
  public SupportViewIssueViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The subclass stores the type, sets its dirty bit and requests the rebind that hands the type
   * to the toolbar.
   */
  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  @NonNull
  public static FragmentViewIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The convenience form: it adds the default component and then calls the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_view_issue under root, attaching the view only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentViewIssueBinding>inflateInternal(inflater, R.layout.fragment_view_issue, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller has to attach the returned root itself.
    return ViewDataBinding.<FragmentViewIssueBinding>inflateInternal(inflater, R.layout.fragment_view_issue, null, false, component);
  }

  @NonNull
  public static FragmentViewIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists; it has to be the root of fragment_view_issue for the cast
    // to hold.
    return (FragmentViewIssueBinding)bind(component, view, R.layout.fragment_view_issue);
  }
}
