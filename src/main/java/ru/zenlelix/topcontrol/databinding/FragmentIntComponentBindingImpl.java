/*
 * Binds the whole-number component in both directions. Outward, executeBindings reads
 * answerLiveData, observed as local field 0, into both the edit field and the read-only text view.
 * It also reads the component and the input type, picks which of the two views is visible and
 * fills the included header. Inward, a text watcher attached once per full refresh calls
 * intComponentTietandroidTextAttrChanged, which writes the typed text into answerLiveData. That
 * change comes back through onFieldChange as bit 0x1 and a rebind.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.IntComponentViewModel;

/**
 * Binds fragment_int_component: the answer is shown in the field (or, read-only, in a text view) and
 * edits are written back to answerLiveData; the header gets the component.
 */
public class FragmentIntComponentBindingImpl extends FragmentIntComponentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: the root at 0, the field at 1, the read-only text view at 2, the header include
    // at 3 under the root, and the input layout at 4, found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"component_header"},
        new int[] {3},
        new int[] {R.layout.component_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.int_component_til, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final ComponentHeaderBinding mboundView3;
  /**
   * Writes each edit back to viewmodel.answerLiveData. setText skips unchanged text, so the update
   * that follows does not loop.
   */
  private androidx.databinding.InverseBindingListener intComponentTietandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(intComponentTiet);
      // mViewmodel is read at the moment of the edit, so this listener, though attached once,
      // follows whichever viewmodel is current.
      IntComponentViewModel viewmodel = mViewmodel;
      // With no viewmodel or no answer LiveData the edit is dropped, and only the field keeps the
      // text.
      if (viewmodel != null) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAnswerLiveData = viewmodel.getAnswerLiveData();
        if (viewmodelAnswerLiveData != null) {
          viewmodelAnswerLiveData.setValue(callbackArg_0);
        }
      }
    }
  };
  // dirty flags: 0x1L viewmodelAnswerLiveData, 0x2L viewmodel, 0x4L full
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentIntComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentIntComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextInputEditText) bindings[1]
        , (TextInputLayout) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.intComponentTiet.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ComponentHeaderBinding) bindings[3];
    setContainedBinding(this.mboundView3);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full bit 0x4 is the only bit that attaches the text watcher, so it must be set before
      // the first pass.
      mDirtyFlags = 0x4L;
    }
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView3.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewmodel((IntComponentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable IntComponentViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Bit 0x2 reaches both value blocks (masks 0x7 and 0x6) but not the watcher block, which needs
    // 0x4 itself.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelAnswerLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelAnswerLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelAnswerLiveData, int fieldId) {
    // Arrives with BR._all each time answerLiveData changes, including changes the text watcher
    // makes.
    if (fieldId == ru.zenlelix.topcontrol.BR._all) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IntComponentViewModel viewmodel = mViewmodel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAnswerLiveData = null;
    java.lang.String viewmodelAnswerLiveDataGetValue = null;
    ru.zenlelix.topcontrol.data.models.task.ComponentItem viewmodelComponent = null;
    java.lang.String viewmodelInputType = null;
    boolean viewmodelComponentPermissionTypeNull = false;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewmodel != null) {
        // read viewmodel.answerLiveData
        viewmodelAnswerLiveData = viewmodel.getAnswerLiveData();
      }
      // Observes the current answer LiveData and drops the previous one; values arrive only while
      // a lifecycle owner is set.
      updateLiveDataRegistration(0, viewmodelAnswerLiveData);
      if (viewmodelAnswerLiveData != null) {
        viewmodelAnswerLiveDataGetValue = viewmodelAnswerLiveData.getValue();
      }
      // Both views get the same string, so the editable and the read-only view always show the
      // same answer.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intComponentTiet, viewmodelAnswerLiveDataGetValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelAnswerLiveDataGetValue);
    }
    // Only a new viewmodel (0x2) or a full refresh (0x4) re-reads the component; an answer change
    // gives 0x1 & 0x6 = 0.
    if ((dirtyFlags & 0x6L) != 0) {
      if (viewmodel != null) {
        // read viewmodel.component, viewmodel.inputType
        viewmodelComponent = viewmodel.getComponent();
        viewmodelInputType = viewmodel.getInputType();
      }
      // A component with a permission type is read-only: the text view shows instead of the field.
      viewmodelComponentPermissionTypeNull = viewmodelComponent == null || viewmodelComponent.getPermissionType() == null;
      // Example: with no component the flag is true, so the field gets true and the text view
      // false; a component with a permission type gives false and the reverse.
      this.intComponentTiet.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelComponentPermissionTypeNull));
      // The input type string comes from the viewmodel, or is null when there is none, and is
      // applied through the app's own adapter.
      ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setComponentInputType(this.intComponentTiet, viewmodelInputType);
      this.mboundView2.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(!viewmodelComponentPermissionTypeNull));
      this.mboundView3.setComponentItem(viewmodelComponent);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached under the full bit only, so one watcher serves every later viewmodel; the three
      // hook arguments are null, so on each text change it only calls the inverse listener.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.intComponentTiet, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, intComponentTietandroidTextAttrChanged);
    }
    // Runs the header's bindings after it has received the component, so it shows it in this pass.
    executeBindingsOn(mboundView3);
  }
}
