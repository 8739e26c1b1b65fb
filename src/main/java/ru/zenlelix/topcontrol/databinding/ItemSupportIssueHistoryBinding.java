/*
 * Holds the views of one entry in the support issue history layout, plus the bindable IssueChange
 * shown in it. The views are an end guideline, a circle icon, a plain connecting View and four
 * text views for index, title, date and comment. Every inflate and bind overload passes
 * R.layout.item_support_issue_history to ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default component. setItem is abstract, and getItem returns whatever was last
 * stored.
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
import ru.zenlelix.topcontrol.data.models.support.IssueChange;

public abstract class ItemSupportIssueHistoryBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked NonNull. Each is assigned once by the constructor from
   * the objects a subclass passes in.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView ivCircle;

  /**
   * Declared as a plain View, so only View methods such as visibility and background apply to it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until setItem stores an item.
   */
  @Bindable
  protected IssueChange mItem;

  /**
   * The seven views arrive in the order the fields are declared, and each is stored as given.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ItemSupportIssueHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endGuideline, AppCompatImageView ivCircle, View line,
      AppCompatTextView tvComment, AppCompatTextView tvDate, AppCompatTextView tvIndex,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.ivCircle = ivCircle;
    this.line = line;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvIndex = tvIndex;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable IssueChange item);

  @Nullable
  public IssueChange getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSupportIssueHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only guides layout params. If it is true, the new view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSupportIssueHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemSupportIssueHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_support_issue_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSupportIssueHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSupportIssueHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemSupportIssueHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_support_issue_history, null, false, bindingComponent);
  }

  @NonNull
  public static ItemSupportIssueHistoryBinding bind(@NonNull View view) {
    // The cast assumes the view came from item_support_issue_history.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSupportIssueHistoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemSupportIssueHistoryBinding)bind(bindingComponent, view, R.layout.item_support_issue_history);
  }
}
