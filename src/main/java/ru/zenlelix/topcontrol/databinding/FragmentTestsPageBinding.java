/*
 * Declares the abstract binding type for a tests page layout. It holds a RecyclerView and a
 * SwipeRefreshLayout as public final fields, plus a view model stored behind an abstract setter.
 * There is no included layout, so the constructor only assigns fields. Instances come from the
 * static inflate and bind methods, which resolve R.layout.fragment_tests_page through
 * ViewDataBinding.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.tests.viewmodels.TestsViewModel;

/**
 * Base binding for fragment_tests_page: one refreshable list of test tasks.
 */
public abstract class FragmentTestsPageBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never null afterwards.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass takes this from slot 0 of its bindings array, so it is the layout's root view.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * The getter returns it as last set, and it is null until a setter call.
   */
  @Bindable
  protected TestsViewModel mViewmodel;

  protected FragmentTestsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      SwipeRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
  }

  /**
   * The subclass chooses whether this marks anything dirty.
   */
  public abstract void setViewmodel(@Nullable TestsViewModel viewmodel);

  @Nullable
  public TestsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, the root view is not attached to root.
   */
  @NonNull
  public static FragmentTestsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads end in inflateInternal with this layout resource.
    return ViewDataBinding.<FragmentTestsPageBinding>inflateInternal(inflater, R.layout.fragment_tests_page, root, attachToRoot, component);
  }

  /**
   * Equivalent to a null parent with attachToRoot false.
   */
  @NonNull
  public static FragmentTestsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestsPageBinding>inflateInternal(inflater, R.layout.fragment_tests_page, null, false, component);
  }

  /**
   * For a view already inflated from fragment_tests_page.
   */
  @NonNull
  public static FragmentTestsPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestsPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type.
    return (FragmentTestsPageBinding)bind(component, view, R.layout.fragment_tests_page);
  }
}
