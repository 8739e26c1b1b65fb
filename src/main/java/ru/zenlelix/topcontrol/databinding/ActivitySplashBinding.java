/*
 * Gives typed access to the activity_splash layout. It has one public field for the title text
 * view and one bindable field for the view model. Static factories inflate or bind the layout and
 * cast the result to this type. The subclass supplies setViewmodel.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.splash.viewmodels.SplashViewModel;

/**
 * Base binding for activity_splash: the title that fades in while the start screen is chosen.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the slot mapping, so it is never null after
   * construction.
   */
  @NonNull
  public final TextView splashTextView;

  /**
   * Holds what setViewmodel last stored, or null until then.
   */
  @Bindable
  protected SplashViewModel mViewmodel;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView splashTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashTextView = splashTextView;
  }

  public abstract void setViewmodel(@Nullable SplashViewModel viewmodel);

  @Nullable
  public SplashViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which stays null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_splash using root for layout params. The view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given parent layout params.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_splash layout; otherwise the cast to this type does not
    // hold.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
