/*
 * Keeps a text field, a read-only text view and an included header in step with a
 * FloatComponentViewModel, two-way for the answer text. The constructor collects five slots from
 * the inflated tree: root container, field, text view, header include and input layout. It then
 * schedules a first bind. setViewmodel and the answer LiveData's change callback set bits in
 * mDirtyFlags under a lock, and executeBindings takes and clears them, reads the component, input
 * type and answer, re-registers the LiveData observer and pushes values to the views. Text typed
 * into the field flows back through the inverse listener into the LiveData, whose change sets bit
 * 0x1 and rebinds the shown text.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.task.ComponentItem;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.PermissionType;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.FloatComponentViewModel;
import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

public class FragmentFloatComponentBindingImpl extends FragmentFloatComponentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root container and slot 3 holds the header include; the constructor reads them
    // from those indexes.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"component_header"},
        new int[] {3},
        new int[] {R.layout.component_header});
    sViewsWithIds = new SparseIntArray();
    // The input layout sits in slot 4; slots 1 and 2, the field and the text view, are not listed
    // here.
    sViewsWithIds.put(R.id.float_component_til, 4);
  }
  /**
   * Despite the name, this holds the included header binding from slot 3, not the root view; the
   * root is componentContainer.
   */
  @NonNull
  private final ComponentHeaderBinding mboundView0;
  /**
   * Text view from slot 2 that shows the same answer text as the field, with its visibility driven
   * by the opposite permission test.
   */
  @NonNull
  private final TextView mboundView2;

  public FragmentFloatComponentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
        sViewsWithIds));
  }

  private FragmentFloatComponentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (LinearLayout) bindings[0],
        (TextInputEditText) bindings[1], (TextInputLayout) bindings[4]);
    // Tags on the bound views are cleared once their slots have been read.
    this.componentContainer.setTag(null);
    this.floatComponentTiet.setTag(null);
    this.mboundView0 = (ComponentHeaderBinding) bindings[3];
    // Registers the header as a child binding so its rebinds are routed through this one.
    setContainedBinding(this.mboundView0);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x4 stays, and it passes the 0x7, 0x6 and 0x4 checks in executeBindings, so the
      // next pass binds every view and attaches the text watcher.
      mDirtyFlags = 4L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView0.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 4 is routed to setViewmodel; other ids return false so the caller knows the
    // variable was not taken.
    if (4 == variableId) {
      setViewmodel((FloatComponentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable FloatComponentViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized(this) {
      // Bit 0x2 marks a new view model, which makes executeBindings re-read the component, the
      // input type and the answer.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the header observes with the same lifecycle owner; LiveData bindings only
    // observe while an owner is set.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the answer LiveData, registered under that id by
        // updateLiveDataRegistration in executeBindings.
        return onChangeViewmodelAnswerLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelAnswerLiveData(
      androidx.lifecycle.MutableLiveData<java.lang.String> AnswerLiveData, int fieldId) {
    // Only fieldId 0 sets bit 0x1, which re-reads just the answer text.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes during the bind trigger another pass instead
      // of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewmodelAnswerLiveDataGetValue = null;
    java.lang.String viewmodelInputType = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAnswerLiveData = null;
    boolean viewmodelComponentPermissionTypeNotNull = false;
    ComponentItem viewmodelComponent = null;
    PermissionType viewmodelComponentPermissionType = null;
    ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.FloatComponentViewModel viewmodel = mViewmodel;
    boolean viewmodelComponentPermissionTypeNull = false;

    // Mask 0x7 means any change at all; the answer is read on every pass that has a dirty bit.
    if ((dirtyFlags & 0x7L) != 0) {


      // Component and input type are re-read only on a new view model or a full invalidation,
      // since an answer change (0x1) cannot alter them.
      if ((dirtyFlags & 0x6L) != 0) {

        if (viewmodel != null) {
          // read viewmodel.component
          viewmodelComponent = viewmodel.getComponent();
          // read viewmodel.inputType
          viewmodelInputType = viewmodel.getInputType();
        }


        // With no view model or no component the permission type stays null, so the null test is
        // true and the not-null test false.
        if (viewmodelComponent != null) {
          // read viewmodel.component.permissionType
          viewmodelComponentPermissionType = viewmodelComponent.getPermissionType();
        }


        // read viewmodel.component.permissionType == null
        viewmodelComponentPermissionTypeNull = (viewmodelComponentPermissionType) == (null);
        // read viewmodel.component.permissionType != null
        viewmodelComponentPermissionTypeNotNull = (viewmodelComponentPermissionType) != (null);
      }
      if (viewmodel != null) {
        // read viewmodel.answerLiveData
        viewmodelAnswerLiveData = viewmodel.getAnswerLiveData();
      }
      // Observes the LiveData just read, dropping the old one; with a null view model the
      // registration is removed and the answer stays null.
      updateLiveDataRegistration(0, viewmodelAnswerLiveData);


      if (viewmodelAnswerLiveData != null) {
        // read viewmodel.answerLiveData.getValue()
        viewmodelAnswerLiveDataGetValue = viewmodelAnswerLiveData.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The same answer value goes to both the editable field and the read-only text view; a null
      // value clears both.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floatComponentTiet, viewmodelAnswerLiveDataGetValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelAnswerLiveDataGetValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The field gets the null test and the text view the not-null test, so their visibilities
      // follow opposite booleans.
      this.floatComponentTiet.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelComponentPermissionTypeNull));
      ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setComponentInputType(this.floatComponentTiet, viewmodelInputType);
      // The header receives the component, which may be null when there is no view model.
      this.mboundView0.setComponentItem(viewmodelComponent);
      this.mboundView2.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelComponentPermissionTypeNotNull));
    }
    // The text watcher is attached only on a pass carrying bit 0x4, after construction or
    // invalidateAll, not on every rebind.
    if ((dirtyFlags & 0x4L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.floatComponentTiet, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, floatComponentTietandroidTextAttrChanged);
    }
    // Runs the header's pending bindings in this same pass, after it has received the component.
    executeBindingsOn(mboundView0);
  }
  /**
   * Reads the field's current text and writes it into the answer LiveData, which drives the
   * two-way binding back to the view model.
   */
  private InverseBindingListener floatComponentTietandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewmodel.answerLiveData.getValue()
      //         is viewmodel.answerLiveData.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(floatComponentTiet);
      // viewmodel != null
      boolean viewmodelJavaLangObjectNull = false;
      // viewmodel.answerLiveData
      androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAnswerLiveData = null;
      // viewmodel.answerLiveData != null
      boolean viewmodelAnswerLiveDataJavaLangObjectNull = false;
      // viewmodel
      ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.FloatComponentViewModel viewmodel = mViewmodel;



      // Both guards make the write a silent no-op when there is no view model or no answer
      // LiveData.
      viewmodelJavaLangObjectNull = (viewmodel) != (null);
      if (viewmodelJavaLangObjectNull) {


        viewmodelAnswerLiveData = viewmodel.getAnswerLiveData();

        viewmodelAnswerLiveDataJavaLangObjectNull = (viewmodelAnswerLiveData) != (null);
        if (viewmodelAnswerLiveDataJavaLangObjectNull) {




          // setValue notifies the observer registered in executeBindings, which sets bit 0x1 and
          // rebinds. The setText adapter skips text that is already unchanged, so the round trip
          // does not loop.
          viewmodelAnswerLiveData.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.answerLiveData
      flag 1 (0x2L): viewmodel
      flag 2 (0x4L): null
    flag mapping end*/
}
