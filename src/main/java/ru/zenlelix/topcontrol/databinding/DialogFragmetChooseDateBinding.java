/*
 * Exposes typed references to the views of the dialog_fragmet_choose_date layout, and holds the
 * PlanningViewModel that the layout binds to. The views cover start and finish date and time
 * inputs, header texts, a delete-plan container with an icon and text, a task-details text, and OK
 * and Cancel buttons. Instances come from inflate or bind, which have ViewDataBinding create the
 * concrete subclass for this layout id. That subclass passes the views to the constructor and
 * implements setViewmodel. getViewmodel returns null until a model has been set.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel;

public abstract class DialogFragmetChooseDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView gotoTaskDetails;

  @NonNull
  public final Button planningButtonCancel;

  @NonNull
  public final Button planningButtonOk;

  @NonNull
  public final ConstraintLayout planningDeletePlanContainer;

  @NonNull
  public final ImageView planningDeletePlanIcon;

  @NonNull
  public final TextView planningDeletePlanTextView;

  /**
   * Each of the four TextInputEditText fields has a TextInputLayout field with a matching name
   * further down. The edit field carries the text, while hints and error messages normally go on
   * its TextInputLayout.
   */
  @NonNull
  public final TextInputEditText planningEditFinishDate;

  @NonNull
  public final TextInputEditText planningEditFinishTime;

  @NonNull
  public final TextInputEditText planningEditStartDate;

  @NonNull
  public final TextInputEditText planningEditStartTime;

  @NonNull
  public final TextInputLayout planningFinishDateInputLayout;

  @NonNull
  public final TextInputLayout planningFinishTimeInputLayout;

  @NonNull
  public final TextInputLayout planningStartDateInputLayout;

  @NonNull
  public final TextInputLayout planningStartTimeInputLayout;

  @NonNull
  public final TextView planningTextBeginHeader;

  @NonNull
  public final TextView planningTextEnd;

  @NonNull
  public final TextView planningTextHeader;

  /**
   * Backing field for the bindable viewmodel variable. It is written only through the subclass's
   * setViewmodel, so it is null before that call or after a call with null.
   */
  @Bindable
  protected PlanningViewModel mViewmodel;

  /**
   * Parameters follow the alphabetical order of the field names. Many share a type: five
   * TextViews, four TextInputEditTexts, four TextInputLayouts and two Buttons. Passing two of them
   * in swapped order still compiles but binds the wrong view to a field.
   */
  protected DialogFragmetChooseDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView gotoTaskDetails, Button planningButtonCancel,
      Button planningButtonOk, ConstraintLayout planningDeletePlanContainer,
      ImageView planningDeletePlanIcon, TextView planningDeletePlanTextView,
      TextInputEditText planningEditFinishDate, TextInputEditText planningEditFinishTime,
      TextInputEditText planningEditStartDate, TextInputEditText planningEditStartTime,
      TextInputLayout planningFinishDateInputLayout, TextInputLayout planningFinishTimeInputLayout,
      TextInputLayout planningStartDateInputLayout, TextInputLayout planningStartTimeInputLayout,
      TextView planningTextBeginHeader, TextView planningTextEnd, TextView planningTextHeader) {
    // _localFieldCount sizes the parent's table of observed LiveData slots for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.gotoTaskDetails = gotoTaskDetails;
    this.planningButtonCancel = planningButtonCancel;
    this.planningButtonOk = planningButtonOk;
    this.planningDeletePlanContainer = planningDeletePlanContainer;
    this.planningDeletePlanIcon = planningDeletePlanIcon;
    this.planningDeletePlanTextView = planningDeletePlanTextView;
    this.planningEditFinishDate = planningEditFinishDate;
    this.planningEditFinishTime = planningEditFinishTime;
    this.planningEditStartDate = planningEditStartDate;
    this.planningEditStartTime = planningEditStartTime;
    this.planningFinishDateInputLayout = planningFinishDateInputLayout;
    this.planningFinishTimeInputLayout = planningFinishTimeInputLayout;
    this.planningStartDateInputLayout = planningStartDateInputLayout;
    this.planningStartTimeInputLayout = planningStartTimeInputLayout;
    this.planningTextBeginHeader = planningTextBeginHeader;
    this.planningTextEnd = planningTextEnd;
    this.planningTextHeader = planningTextHeader;
  }

  /**
   * The subclass stores the model, marks it dirty, notifies listeners and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable PlanningViewModel viewmodel);

  @Nullable
  public PlanningViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses DataBindingUtil's default component. root provides layout params and receives the view
   * only when attachToRoot is true.
   */
  @NonNull
  public static DialogFragmetChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmetChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_fragmet_choose_date and wraps the result in this
    // binding type, using the given component.
    return ViewDataBinding.<DialogFragmetChooseDateBinding>inflateInternal(inflater, R.layout.dialog_fragmet_choose_date, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view in a
   * hierarchy itself.
   */
  @NonNull
  public static DialogFragmetChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmetChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmetChooseDateBinding>inflateInternal(inflater, R.layout.dialog_fragmet_choose_date, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new copy.
   */
  public static DialogFragmetChooseDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmetChooseDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from dialog_fragmet_choose_date, because the
    // layout id selects the binding class that is built.
    return (DialogFragmetChooseDateBinding)bind(component, view, R.layout.dialog_fragmet_choose_date);
  }
}
