/*
 * Holds the view references and bindable variables for the task components screen: the component
 * container, the left and right arrows, the next-question button and its layout, a progress bar, a
 * scroll container, the debug and header texts, an included toolbar binding and a controls layout.
 * The TaskProgressViewModel and ToolbarType setters are abstract and left to the concrete binding.
 * The static inflate and bind methods use ViewDataBinding helpers with the
 * fragment_task_components layout. The overloads without a component use DataBindingUtil's default
 * component.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel;

public abstract class FragmentTaskComponentsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout componentContainer;

  @NonNull
  public final ImageView imageViewLeftArrow;

  @NonNull
  public final ImageView imageViewRightArrow;

  @NonNull
  public final TextView nextQuestionButton;

  @NonNull
  public final FrameLayout nextQuestionLayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final TextView textViewListDebug;

  @NonNull
  public final TextView textViewListHeader;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout viewComponentsControls;

  /**
   * Read by the concrete binding when it binds; it changes only through the abstract setter.
   */
  @Bindable
  protected TaskProgressViewModel mViewmodel;

  @Bindable
  protected ToolbarType mToolbarType;

  /**
   * Every view argument is stored in its public final field; _localFieldCount is passed on to the
   * base class as the number of observed fields.
   */
  protected FragmentTaskComponentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout componentContainer, ImageView imageViewLeftArrow,
      ImageView imageViewRightArrow, TextView nextQuestionButton, FrameLayout nextQuestionLayout,
      ProgressBar progressbar, NestedScrollView svContainer, TextView textViewListDebug,
      TextView textViewListHeader, ToolbarBinding toolbar, RelativeLayout viewComponentsControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentContainer = componentContainer;
    this.imageViewLeftArrow = imageViewLeftArrow;
    this.imageViewRightArrow = imageViewRightArrow;
    this.nextQuestionButton = nextQuestionButton;
    this.nextQuestionLayout = nextQuestionLayout;
    this.progressbar = progressbar;
    this.svContainer = svContainer;
    this.textViewListDebug = textViewListDebug;
    this.textViewListHeader = textViewListHeader;
    this.toolbar = toolbar;
    // Makes the toolbar a child binding, so its rebinds and pending state follow this binding.
    setContainedBinding(this.toolbar);
    this.viewComponentsControls = viewComponentsControls;
  }

  /**
   * The concrete binding stores the viewmodel and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable TaskProgressViewModel viewmodel);

  @Nullable
  public TaskProgressViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  @NonNull
  public static FragmentTaskComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_task_components into the parent; attachToRoot decides whether the result
    // is added to it.
    return ViewDataBinding.<FragmentTaskComponentsBinding>inflateInternal(inflater, R.layout.fragment_task_components, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it.
    return ViewDataBinding.<FragmentTaskComponentsBinding>inflateInternal(inflater, R.layout.fragment_task_components, null, false, component);
  }

  public static FragmentTaskComponentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskComponentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_task_components for this cast to succeed.
    return (FragmentTaskComponentsBinding)bind(component, view, R.layout.fragment_task_components);
  }
}
