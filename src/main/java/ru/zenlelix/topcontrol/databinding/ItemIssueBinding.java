/*
 * Gives typed access to the views of the support-issue row layout and to the SupportIssue they
 * show. It holds two Guideline references, two image views and ten text views. The text views form
 * title and value pairs for creation date, update date, project and theme, plus an id and a title.
 * Static inflate and bind methods create or attach a binding for R.layout.item_issue. setItem is
 * left abstract, so a concrete subclass decides how the issue reaches the views.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.support.SupportIssue;

public abstract class ItemIssueBinding extends ViewDataBinding {
  /**
   * The two guidelines are exposed like the other views with ids, even though a Guideline draws
   * nothing itself.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivStateCircle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView tvCreatedAtTitle;

  @NonNull
  public final AppCompatTextView tvCreatedAtValue;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvProjectTitle;

  @NonNull
  public final AppCompatTextView tvProjectValue;

  @NonNull
  public final AppCompatTextView tvThemeTitle;

  @NonNull
  public final AppCompatTextView tvThemeValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpdatedAtTitle;

  @NonNull
  public final AppCompatTextView tvUpdatedAtValue;

  /**
   * The issue bound to the row, null until a subclass's setItem stores one. getItem returns it
   * unchanged.
   */
  @Bindable
  protected SupportIssue mItem;

  /**
   * The fourteen views arrive in a fixed positional order, so the arguments a subclass passes must
   * follow this parameter order.
   */
  protected ItemIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, AppCompatImageView ivMenu, AppCompatImageView ivStateCircle,
      Guideline startGuideline, AppCompatTextView tvCreatedAtTitle,
      AppCompatTextView tvCreatedAtValue, AppCompatTextView tvId, AppCompatTextView tvProjectTitle,
      AppCompatTextView tvProjectValue, AppCompatTextView tvThemeTitle,
      AppCompatTextView tvThemeValue, AppCompatTextView tvTitle,
      AppCompatTextView tvUpdatedAtTitle, AppCompatTextView tvUpdatedAtValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.ivMenu = ivMenu;
    this.ivStateCircle = ivStateCircle;
    this.startGuideline = startGuideline;
    this.tvCreatedAtTitle = tvCreatedAtTitle;
    this.tvCreatedAtValue = tvCreatedAtValue;
    this.tvId = tvId;
    this.tvProjectTitle = tvProjectTitle;
    this.tvProjectValue = tvProjectValue;
    this.tvThemeTitle = tvThemeTitle;
    this.tvThemeValue = tvThemeValue;
    this.tvTitle = tvTitle;
    this.tvUpdatedAtTitle = tvUpdatedAtTitle;
    this.tvUpdatedAtValue = tvUpdatedAtValue;
  }

  /**
   * Left abstract so each concrete binding defines how the issue's values are pushed into the
   * views. A null issue is allowed.
   */
  public abstract void setItem(@Nullable SupportIssue item);

  @Nullable
  public SupportIssue getItem() {
    return mItem;
  }

  @NonNull
  public static ItemIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload converges here with the issue row layout id and an optional binding
    // component.
    return ViewDataBinding.<ItemIssueBinding>inflateInternal(inflater, R.layout.item_issue, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach return a standalone root view.
    return ViewDataBinding.<ItemIssueBinding>inflateInternal(inflater, R.layout.item_issue, null, false, component);
  }

  @NonNull
  public static ItemIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // Connects to a view already inflated from the issue row layout and casts the result of the
    // base bind to this type.
    return (ItemIssueBinding)bind(component, view, R.layout.item_issue);
  }
}
