/*
 * Holds typed references to the views of the fragment_component_multi_choice layout and to a
 * MultiChoiceViewModel. Callers get an instance from one of the inflate overloads or from bind on
 * an existing view; both routes resolve the layout by R.layout.fragment_component_multi_choice.
 * The concrete subclass supplies setViewmodel, and getViewmodel returns whatever was last stored.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.MultiChoiceViewModel;

public abstract class FragmentComponentMultiChoiceBinding extends ViewDataBinding {

  /**
   * Set once in the constructor and never reassigned, like the other view fields.
   */
  @NonNull
  public final TextView collapseListButton;

  @NonNull
  public final LinearLayout componentContainer;

  @NonNull
  public final TextView expandListButton;

  /**
   * List view taken as given from the layout; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Marked bindable so a change of viewmodel can be reported to observers through the property id.
   */
  @Bindable
  protected MultiChoiceViewModel mViewmodel;

  /**
   * Stores the located views; _localFieldCount goes unchanged to the base class as the number of
   * observed fields.
   */
  protected FragmentComponentMultiChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView collapseListButton, LinearLayout componentContainer,
      TextView expandListButton, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseListButton = collapseListButton;
    this.componentContainer = componentContainer;
    this.expandListButton = expandListButton;
    this.rv = rv;
  }

  /**
   * Implementations store the value in mViewmodel; until then getViewmodel returns null.
   */
  public abstract void setViewmodel(@Nullable MultiChoiceViewModel viewmodel);

  @Nullable
  public MultiChoiceViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only provides layout
   * parameters.
   */
  @NonNull
  public static FragmentComponentMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in inflateInternal with this layout id, with or without a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentComponentMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComponentMultiChoiceBinding>inflateInternal(inflater, R.layout.fragment_component_multi_choice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentComponentMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComponentMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentComponentMultiChoiceBinding>inflateInternal(inflater, R.layout.fragment_component_multi_choice, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must come from fragment_component_multi_choice, because
   * that layout id drives the lookup.
   */
  @NonNull
  public static FragmentComponentMultiChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; the result is cast to this type after the base bind looks up the
   * layout.
   */
  @Deprecated
  public static FragmentComponentMultiChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentComponentMultiChoiceBinding)bind(component, view, R.layout.fragment_component_multi_choice);
  }
}
