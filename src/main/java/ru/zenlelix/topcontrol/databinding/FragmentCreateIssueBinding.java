/*
 * Declares the typed view holder for the create-issue form layout: one final field per view with
 * an id, plus the included toolbar's own binding, all handed in through the constructor by a
 * concrete subclass. Every static inflate and bind factory resolves to the fragment_create_issue
 * layout and returns a subclass instance built by the ViewDataBinding base. Overloads without a
 * component argument pass DataBindingUtil's default component. The only bindable variable is the
 * toolbar type, held in mToolbarType. Its setter is abstract so the subclass can mark it dirty and
 * schedule a rebind, while the getter here just reads the field.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;

public abstract class FragmentCreateIssueBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreate;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatEditText editTelegram;

  @NonNull
  public final AppCompatEditText editWhatHappened;

  /**
   * Layout guideline rather than a content view; it is exposed like the others because the layout
   * gives it an id.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView ivAddImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final AppCompatSpinner spinnerProject;

  @NonNull
  public final AppCompatSpinner spinnerTheme;

  @NonNull
  public final AppCompatTextView starProject;

  @NonNull
  public final AppCompatTextView starTheme;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Binding of the included toolbar layout rather than a plain view, so callers reach the
   * toolbar's views through this object's own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvEmailMessage;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPhoneMessage;

  @NonNull
  public final AppCompatTextView tvProjectHappenedMessage;

  @NonNull
  public final AppCompatTextView tvProjectTheme;

  @NonNull
  public final AppCompatTextView tvProjectThemeMessage;

  @NonNull
  public final AppCompatTextView tvProjectTitle;

  @NonNull
  public final AppCompatTextView tvProjectTitleMessage;

  @NonNull
  public final AppCompatTextView tvScreenshots;

  @NonNull
  public final AppCompatTextView tvScreenshotsMessage;

  @NonNull
  public final AppCompatTextView tvTelegram;

  @NonNull
  public final AppCompatTextView tvTelegramMessage;

  @NonNull
  public final AppCompatTextView tvWeKnow;

  @NonNull
  public final AppCompatTextView tvWhatHappenedTitle;

  @NonNull
  public final AppCompatTextView whatHappenedStar;

  /**
   * Backing value for the bindable toolbar type; it stays null until setToolbarType in the
   * subclass stores a value, and getToolbarType returns it as is.
   */
  @Bindable
  protected ToolbarType mToolbarType;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The views arrive already
   * located by the subclass, so the argument order here must match the order of the subclass's
   * casts exactly, or views land in the wrong fields.
   */
  protected FragmentCreateIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreate, AppCompatEditText editEmail, AppCompatEditText editPhone,
      AppCompatEditText editTelegram, AppCompatEditText editWhatHappened, Guideline endGuideline,
      AppCompatImageView ivAddImage, ProgressBar progressBar, RecyclerView rvImages,
      AppCompatSpinner spinnerProject, AppCompatSpinner spinnerTheme,
      AppCompatTextView starProject, AppCompatTextView starTheme, Guideline startGuideline,
      ToolbarBinding toolbar, AppCompatTextView tvDetails, AppCompatTextView tvEmail,
      AppCompatTextView tvEmailMessage, AppCompatTextView tvPhone,
      AppCompatTextView tvPhoneMessage, AppCompatTextView tvProjectHappenedMessage,
      AppCompatTextView tvProjectTheme, AppCompatTextView tvProjectThemeMessage,
      AppCompatTextView tvProjectTitle, AppCompatTextView tvProjectTitleMessage,
      AppCompatTextView tvScreenshots, AppCompatTextView tvScreenshotsMessage,
      AppCompatTextView tvTelegram, AppCompatTextView tvTelegramMessage,
      AppCompatTextView tvWeKnow, AppCompatTextView tvWhatHappenedTitle,
      AppCompatTextView whatHappenedStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.editEmail = editEmail;
    this.editPhone = editPhone;
    this.editTelegram = editTelegram;
    this.editWhatHappened = editWhatHappened;
    this.endGuideline = endGuideline;
    this.ivAddImage = ivAddImage;
    this.progressBar = progressBar;
    this.rvImages = rvImages;
    this.spinnerProject = spinnerProject;
    this.spinnerTheme = spinnerTheme;
    this.starProject = starProject;
    this.starTheme = starTheme;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
    // Registers the toolbar binding as a child of this one, so the toolbar's rebind requests are
    // routed through this parent instead of running on their own.
    setContainedBinding(this.toolbar);
    this.tvDetails = tvDetails;
    this.tvEmail = tvEmail;
    this.tvEmailMessage = tvEmailMessage;
    this.tvPhone = tvPhone;
    this.tvPhoneMessage = tvPhoneMessage;
    this.tvProjectHappenedMessage = tvProjectHappenedMessage;
    this.tvProjectTheme = tvProjectTheme;
    this.tvProjectThemeMessage = tvProjectThemeMessage;
    this.tvProjectTitle = tvProjectTitle;
    this.tvProjectTitleMessage = tvProjectTitleMessage;
    this.tvScreenshots = tvScreenshots;
    this.tvScreenshotsMessage = tvScreenshotsMessage;
    this.tvTelegram = tvTelegram;
    this.tvTelegramMessage = tvTelegramMessage;
    this.tvWeKnow = tvWeKnow;
    this.tvWhatHappenedTitle = tvWhatHappenedTitle;
    this.whatHappenedStar = whatHappenedStar;
  }

  /**
   * Abstract so the concrete class can set its dirty bit, notify observers and request a rebind
   * besides storing the value.
   */
  public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

  @Nullable
  public ToolbarType getToolbarType() {
    return mToolbarType;
  }

  /**
   * Inflates into the given parent; attachToRoot decides whether the new view is added to root or
   * only uses root for layout parameters.
   */
  @NonNull
  public static FragmentCreateIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply an explicit binding component; inflateInternal inflates the fixed layout
   * and returns the binding attached to the new root.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateIssueBinding>inflateInternal(inflater, R.layout.fragment_create_issue, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and must be added to a container by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false means the inflated view gets no parent and no parent
    // layout parameters.
    return ViewDataBinding.<FragmentCreateIssueBinding>inflateInternal(inflater, R.layout.fragment_create_issue, null, false, component);
  }

  @NonNull
  public static FragmentCreateIssueBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind call is keyed to this same layout id.
    return (FragmentCreateIssueBinding)bind(component, view, R.layout.fragment_create_issue);
  }
}
