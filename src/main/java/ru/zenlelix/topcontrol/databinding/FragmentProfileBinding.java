/*
 * Holds a typed reference to each view of the profile screen layout, plus two bindable variables:
 * the profile view model and the toolbar type. Static factories build an instance either by
 * inflating the layout or by attaching to a view that has already been inflated. Overloads without
 * a component argument pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads hand the layout resource to ViewDataBinding, which produces the concrete
 * subclass. The getters only read mViewmodel and mToolbarType, so they return whatever a subclass
 * setter stored there, or null if nothing has been assigned.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel;

/**
 * The class is abstract because the setters for its two variables are abstract, so instances come
 * only from a subclass obtained through the inflate and bind factories below.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProfileChangePassword;

  @NonNull
  public final FrameLayout llProfileMapContainer;

  @NonNull
  public final FrameLayout llProfileMapContainerWork;

  @NonNull
  public final OsmClickableMapView mapViewHome;

  @NonNull
  public final OsmClickableMapView mapViewWork;

  @NonNull
  public final AppBarLayout profileAppbar;

  @NonNull
  public final FloatingActionButton profileButtonMakePhoto;

  @NonNull
  public final TextView profileButtonUpdateProfile;

  @NonNull
  public final CollapsingToolbarLayout profileCollapsingToolbar;

  @NonNull
  public final CoordinatorLayout profileCoordinatorLayout;

  @NonNull
  public final ImageView profileEmailIcon;

  @NonNull
  public final ImageView profileHomeAddressIcon;

  /**
   * This overlay is typed as a plain View, so callers can rely only on View methods, not on any
   * widget behaviour.
   */
  @NonNull
  public final View profileMapOverlay;

  @NonNull
  public final View profileMapOverlayWork;

  @NonNull
  public final ImageView profilePostIcon;

  @NonNull
  public final ProgressBar profileProgressBar;

  @NonNull
  public final TextInputEditText profileUserEmailEditText;

  @NonNull
  public final TextInputLayout profileUserEmailInputLayout;

  @NonNull
  public final TextInputEditText profileUserHomeAddressEditText;

  @NonNull
  public final TextInputLayout profileUserHomeAddressInputLayout;

  @NonNull
  public final ImageView profileUserIcon;

  @NonNull
  public final TextInputEditText profileUserNameEditText;

  @NonNull
  public final TextInputLayout profileUserNameInputLayout;

  @NonNull
  public final TextInputEditText profileUserPatronymicEditText;

  @NonNull
  public final ImageView profileUserPatronymicIcon;

  @NonNull
  public final TextInputLayout profileUserPatronymicInputLayout;

  @NonNull
  public final ImageView profileUserPhoto;

  @NonNull
  public final ImageButton profileUserPlaceAddButton;

  @NonNull
  public final TextView profileUserPlaceHeader;

  @NonNull
  public final RecyclerView profileUserPlaceRecyclerView;

  @NonNull
  public final TextInputEditText profileUserPostEditText;

  @NonNull
  public final TextInputLayout profileUserPostInputLayout;

  @NonNull
  public final ImageView profileUserSNILS;

  @NonNull
  public final TextInputEditText profileUserSNILSEditText;

  @NonNull
  public final TextInputLayout profileUserSNILSInputLayout;

  @NonNull
  public final TextInputEditText profileUserSurnameEditText;

  @NonNull
  public final ImageView profileUserSurnameIcon;

  @NonNull
  public final TextInputLayout profileUserSurnameInputLayout;

  @NonNull
  public final TextInputEditText profileUserWorkAddressEditText;

  @NonNull
  public final TextInputLayout profileUserWorkAddressInputLayout;

  @NonNull
  public final ImageView profileWorkAddressIcon;

  @NonNull
  public final Spinner spProfileOrg;

  @NonNull
  public final Spinner spProfileStatus;

  @NonNull
  public final Switch swTrack;

  /**
   * The toolbar is a nested binding rather than a view, so its own views are reached through this
   * object's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvProfileOrgTitle;

  @NonNull
  public final TextView tvProfileStatusTitle;

  /**
   * The view model field is protected so a subclass setter can store into it; getViewmodel returns
   * it unchanged.
   */
  @Bindable
  protected ProfileViewModel mViewmodel;

  /**
   * Read back by getToolbarType and, like the view model, assigned only through the abstract
   * setter.
   */
  @Bindable
  protected ToolbarType mToolbarType;

  /**
   * The parameter order is a contract with the subclass, which passes views in exactly this
   * sequence; swapping two views of the same type would compile but bind the wrong widgets.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnProfileChangePassword, FrameLayout llProfileMapContainer,
      FrameLayout llProfileMapContainerWork, OsmClickableMapView mapViewHome,
      OsmClickableMapView mapViewWork, AppBarLayout profileAppbar,
      FloatingActionButton profileButtonMakePhoto, TextView profileButtonUpdateProfile,
      CollapsingToolbarLayout profileCollapsingToolbar, CoordinatorLayout profileCoordinatorLayout,
      ImageView profileEmailIcon, ImageView profileHomeAddressIcon, View profileMapOverlay,
      View profileMapOverlayWork, ImageView profilePostIcon, ProgressBar profileProgressBar,
      TextInputEditText profileUserEmailEditText, TextInputLayout profileUserEmailInputLayout,
      TextInputEditText profileUserHomeAddressEditText,
      TextInputLayout profileUserHomeAddressInputLayout, ImageView profileUserIcon,
      TextInputEditText profileUserNameEditText, TextInputLayout profileUserNameInputLayout,
      TextInputEditText profileUserPatronymicEditText, ImageView profileUserPatronymicIcon,
      TextInputLayout profileUserPatronymicInputLayout, ImageView profileUserPhoto,
      ImageButton profileUserPlaceAddButton, TextView profileUserPlaceHeader,
      RecyclerView profileUserPlaceRecyclerView, TextInputEditText profileUserPostEditText,
      TextInputLayout profileUserPostInputLayout, ImageView profileUserSNILS,
      TextInputEditText profileUserSNILSEditText, TextInputLayout profileUserSNILSInputLayout,
      TextInputEditText profileUserSurnameEditText, ImageView profileUserSurnameIcon,
      TextInputLayout profileUserSurnameInputLayout,
      TextInputEditText profileUserWorkAddressEditText,
      TextInputLayout profileUserWorkAddressInputLayout, ImageView profileWorkAddressIcon,
      Spinner spProfileOrg, Spinner spProfileStatus, Switch swTrack, ToolbarBinding toolbar,
      TextView tvProfileOrgTitle, TextView tvProfileStatusTitle) {
    // The local field count tells ViewDataBinding how many observable fields the subclass tracks,
    // and the super call must run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProfileChangePassword = btnProfileChangePassword;
    this.llProfileMapContainer = llProfileMapContainer;
    this.llProfileMapContainerWork = llProfileMapContainerWork;
    this.mapViewHome = mapViewHome;
    this.mapViewWork = mapViewWork;
    this.profileAppbar = profileAppbar;
    this.profileButtonMakePhoto = profileButtonMakePhoto;
    this.profileButtonUpdateProfile = profileButtonUpdateProfile;
    this.profileCollapsingToolbar = profileCollapsingToolbar;
    this.profileCoordinatorLayout = profileCoordinatorLayout;
    this.profileEmailIcon = profileEmailIcon;
    this.profileHomeAddressIcon = profileHomeAddressIcon;
    this.profileMapOverlay = profileMapOverlay;
    this.profileMapOverlayWork = profileMapOverlayWork;
    this.profilePostIcon = profilePostIcon;
    this.profileProgressBar = profileProgressBar;
    this.profileUserEmailEditText = profileUserEmailEditText;
    this.profileUserEmailInputLayout = profileUserEmailInputLayout;
    this.profileUserHomeAddressEditText = profileUserHomeAddressEditText;
    this.profileUserHomeAddressInputLayout = profileUserHomeAddressInputLayout;
    this.profileUserIcon = profileUserIcon;
    this.profileUserNameEditText = profileUserNameEditText;
    this.profileUserNameInputLayout = profileUserNameInputLayout;
    this.profileUserPatronymicEditText = profileUserPatronymicEditText;
    this.profileUserPatronymicIcon = profileUserPatronymicIcon;
    this.profileUserPatronymicInputLayout = profileUserPatronymicInputLayout;
    this.profileUserPhoto = profileUserPhoto;
    this.profileUserPlaceAddButton = profileUserPlaceAddButton;
    this.profileUserPlaceHeader = profileUserPlaceHeader;
    this.profileUserPlaceRecyclerView = profileUserPlaceRecyclerView;
    this.profileUserPostEditText = profileUserPostEditText;
    this.profileUserPostInputLayout = profileUserPostInputLayout;
    this.profileUserSNILS = profileUserSNILS;
    this.profileUserSNILSEditText = profileUserSNILSEditText;
    this.profileUserSNILSInputLayout = profileUserSNILSInputLayout;
    this.profileUserSurnameEditText = profileUserSurnameEditText;
    this.profileUserSurnameIcon = profileUserSurnameIcon;
    this.profileUserSurnameInputLayout = profileUserSurnameInputLayout;
    this.profileUserWorkAddressEditText = profileUserWorkAddressEditText;
    this.profileUserWorkAddressInputLayout = profileUserWorkAddressInputLayout;
    this.profileWorkAddressIcon = profileWorkAddressIcon;
    this.spProfileOrg = spProfileOrg;
    this.spProfileStatus = spProfileStatus;
    this.swTrack = swTrack;
    this.toolbar = toolbar;
    // Registers this binding as the container of the included toolbar binding, so rebinds
    // requested by the toolbar are routed through this binding; it only makes sense after the
    // toolbar field has been assigned.
    setContainedBinding(this.toolbar);
    this.tvProfileOrgTitle = tvProfileOrgTitle;
    this.tvProfileStatusTitle = tvProfileStatusTitle;
  }

  /**
   * Implementations are expected to store the argument in mViewmodel; a null argument is allowed
   * by the annotation.
   */
  public abstract void setViewmodel(@Nullable ProfileViewModel viewmodel);

  @Nullable
  public ProfileViewModel getViewmodel() {
    // Returns the stored reference without copying it, or null before any view model has been set.
    return mViewmodel;
  }

  /**
   * Abstract for the same reason as setViewmodel, with mToolbarType as the backing field that
   * getToolbarType reads.
   */
  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  /**
   * Uses the process-wide default component, so it behaves like the deprecated four-argument
   * overload called with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param root Optional root view for binding layout
   * @param attachToRoot Whether or not to attach the inflated hierarchy automatically to root
   * @param component The DataBindingComponent to use for this binding
   * @return The Binding instance
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is true the inflated
    // hierarchy is added to root, and root also supplies the layout parameters.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout is never attached to anything and the caller must add
   * binding.getRoot() itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param component The DataBindingComponent to use for this binding
   * @return The Binding instance
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot set to false means the layout parameters declared on the
    // layout's root element are not resolved against any parent.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from the profile layout instead of inflating a
   * new one.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param view The root view of the inflated binding layout
   * @param component The DataBindingComponent to use for this binding
   * @return The Binding instance
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding; passing
    // R.layout.fragment_profile tells it which layout the view is expected to come from.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
