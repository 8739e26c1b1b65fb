/*
 * Holds typed, non-null references to the views of the activity_login layout, along with two
 * bindable variables, the toolbar type and the view model. The views are the scrolling root and
 * containers, the header, the login and password fields, the sign-in, demo, registration and
 * recovery text views, and the included toolbar. Setters are abstract and the getters return the
 * stored fields. The constructor only stores the views and registers the toolbar binding as
 * contained. Every inflate and bind entry point resolves to activity_login, and the shorter forms
 * fill in the default binding component.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel;

/**
 * Base binding for activity_login: the login and password fields, the sign-in buttons and the
 * toolbar.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout authButtonsContainer;

  @NonNull
  public final LinearLayout authContainer;

  @NonNull
  public final TextView authDemoTextView;

  @NonNull
  public final TextView authEsiaTextView;

  @NonNull
  public final TextView authForgottenPasswordTextView;

  @NonNull
  public final ImageView authHeaderIcon;

  @NonNull
  public final TextView authHeaderTechSupportTextView;

  @NonNull
  public final TextView authHeaderTitleTextView;

  @NonNull
  public final LinearLayout authInputsContainer;

  @NonNull
  public final RelativeLayout authLoginContainer;

  /**
   * Only a reference is held; this class binds no text into or out of the field.
   */
  @NonNull
  public final EditText authLoginEditText;

  @NonNull
  public final RelativeLayout authPasswordContainer;

  /**
   * As with the login field, reading or clearing the password is left to whoever holds the
   * binding.
   */
  @NonNull
  public final EditText authPasswordEditText;

  @NonNull
  public final TextView authRegisterButtonTextView;

  /**
   * A ScrollView root lets the form scroll when it is taller than the screen.
   */
  @NonNull
  public final ScrollView authRoot;

  @NonNull
  public final TextView authSierTextView;

  @NonNull
  public final TextView authSignInTextView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected ToolbarType mToolbarType;

  @Bindable
  protected LoginViewModel mViewmodel;

  /**
   * Nineteen views arrive in one positional list, in the same alphabetical order as the fields.
   * Many share a type, such as TextView or LinearLayout, so a swapped argument would still compile
   * but would store the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout authButtonsContainer,
      LinearLayout authContainer,
      TextView authDemoTextView,
      TextView authEsiaTextView,
      TextView authForgottenPasswordTextView,
      ImageView authHeaderIcon,
      TextView authHeaderTechSupportTextView,
      TextView authHeaderTitleTextView,
      LinearLayout authInputsContainer,
      RelativeLayout authLoginContainer,
      EditText authLoginEditText,
      RelativeLayout authPasswordContainer,
      EditText authPasswordEditText,
      TextView authRegisterButtonTextView,
      ScrollView authRoot,
      TextView authSierTextView,
      TextView authSignInTextView,
      LinearLayout cardContainer,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authButtonsContainer = authButtonsContainer;
    this.authContainer = authContainer;
    this.authDemoTextView = authDemoTextView;
    this.authEsiaTextView = authEsiaTextView;
    this.authForgottenPasswordTextView = authForgottenPasswordTextView;
    this.authHeaderIcon = authHeaderIcon;
    this.authHeaderTechSupportTextView = authHeaderTechSupportTextView;
    this.authHeaderTitleTextView = authHeaderTitleTextView;
    this.authInputsContainer = authInputsContainer;
    this.authLoginContainer = authLoginContainer;
    this.authLoginEditText = authLoginEditText;
    this.authPasswordContainer = authPasswordContainer;
    this.authPasswordEditText = authPasswordEditText;
    this.authRegisterButtonTextView = authRegisterButtonTextView;
    this.authRoot = authRoot;
    this.authSierTextView = authSierTextView;
    this.authSignInTextView = authSignInTextView;
    this.cardContainer = cardContainer;
    this.toolbar = toolbar;
    // The toolbar is the only included binding and is registered as contained right after it is
    // stored.
    setContainedBinding(this.toolbar);
  }

  /**
   * The concrete binding decides how the type reaches the toolbar; the getter below only returns
   * the stored field.
   */
  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  /**
   * Abstract as well; this class never reads the view model itself.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component; the layout is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root is returned unattached, and the caller must place it in a view
    // hierarchy.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_login; the layout id selects the binding type to
    // return.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
