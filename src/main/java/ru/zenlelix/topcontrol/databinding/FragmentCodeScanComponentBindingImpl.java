/*
 * Keeps the code scan views and the included header in step with a QRCodeComponentViewModel, and
 * routes the delete click back to it. setViewmodel, invalidateAll and three observed fields set
 * bits in mDirtyFlags and request a rebind. The three observed fields are the header, the
 * read-only LiveData and the answer LiveData. executeBindings then clears the bits under the lock
 * and applies only the view updates whose masks match. Clicks on the delete icon go through
 * mCallback1 into _internalCallbackOnClick, which reads the current viewmodel at click time.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ru.zenlelix.topcontrol.BR;

public class FragmentCodeScanComponentBindingImpl extends FragmentCodeScanComponentBinding implements ru.zenlelix.topcontrol.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The root container at index 0 includes component_header, whose binding goes to index 4; size
    // 5 covers indices 0 to 4.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"component_header"},
        new int[] {4},
        new int[] {ru.zenlelix.topcontrol.R.layout.component_header});
    // No view here is located by id alone; every mapped view is tagged by the layout.
    sViewsWithIds = null;
  }
  /**
   * Created once and attached on a full invalidation; source id 1 identifies it in
   * _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public FragmentCodeScanComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * Indices: 0 container, 4 header binding, 2 delete icon, 3 scan label, 1 result text. The 3
   * passed up is the observed-field count for slots 0 to 2.
   */
  private FragmentCodeScanComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.componentContainer.setTag(null);
    this.ivDelete.setTag(null);
    this.scanCode.setTag(null);
    this.scanCodeResult.setTag(null);
    setRootTag(root);
    // The listener must exist before invalidateAll, because the first bind attaches it to
    // ivDelete.
    mCallback1 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Bit 0x10 lies in every mask tested in executeBindings, so every view is refreshed and the
   * click listener is attached again.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Id 4 is the viewmodel; any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewmodel((ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.QRCodeComponentViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Bit 0x8 lies in masks 0x18, 0x1a and 0x1c, so a new viewmodel refreshes every bound value
   * except the click listener, which is tied to 0x10 alone.
   */
  @Override
  public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.QRCodeComponentViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  /**
   * The header receives the same owner, so its LiveData observations share this lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Slot 0 is the header, slot 1 the read-only LiveData and slot 2 the answer LiveData; other
   * slots report no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeInclude((ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding) object, fieldId);
        case 1 :
            return onChangeViewmodelIsReadOnlyLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeViewmodelAnswerLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding Include, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Marks bit 0x2, which only mask 0x1a contains, so a read-only change redraws only the scan
   * label's visibility.
   */
  private boolean onChangeViewmodelIsReadOnlyLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsReadOnlyLiveData, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Marks bit 0x4, which only mask 0x1c contains. For example, a new answer string rewrites
   * scanCodeResult and touches nothing else.
   */
  private boolean onChangeViewmodelAnswerLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelAnswerLiveData, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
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
    ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.QRCodeComponentViewModel viewmodel = mViewmodel;
    java.lang.String viewmodelAnswerJavaLangStringNull = null;
    java.lang.Boolean viewmodelIsReadOnlyJavaLangObjectNull = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAnswerLiveData = null;
    ru.zenlelix.topcontrol.data.models.task.ComponentItem javaVarViewmodelComponent = null;
    boolean viewmodelIsReadOnlyBooleanFalse = false;
    boolean viewmodelCanDelete = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsReadOnlyLiveData = null;

    // 0x1e joins bits 0x2, 0x4, 0x8 and 0x10; if none is set, no viewmodel values are read.
    if ((dirtyFlags & 0x1eL) != 0) {


      // canDelete and the component are plain reads with no observation, so they refresh only on a
      // new viewmodel or a full invalidation.
      if((dirtyFlags & 0x18L) != 0) {
        if (viewmodel != null) {
          // read viewmodel.canDelete
          viewmodelCanDelete = viewmodel.canDelete();
        }
      }
      if((dirtyFlags & 0x18L) != 0) {
        if (viewmodel != null) {
          // read viewmodel.component
          javaVarViewmodelComponent = viewmodel.getComponent();
        }
      }
      if((dirtyFlags & 0x1aL) != 0) {
        if (viewmodel != null) {
          // read viewmodel.isReadOnlyLiveData
          viewmodelIsReadOnlyLiveData = viewmodel.isReadOnlyLiveData();
        }
        // Points slot 1 at the current viewmodel's LiveData, so a replaced viewmodel's LiveData
        // stops driving rebinds.
        updateLiveDataRegistration(1, viewmodelIsReadOnlyLiveData);
        if (viewmodelIsReadOnlyLiveData != null) {
          // read viewmodel.isReadOnlyLiveData.getValue()
          viewmodelIsReadOnlyJavaLangObjectNull = viewmodelIsReadOnlyLiveData.getValue();
        }


        // read !safeUnbox(viewmodel.isReadOnlyLiveData.getValue())
        viewmodelIsReadOnlyBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsReadOnlyJavaLangObjectNull);
      }
      if ((dirtyFlags & 0x1cL) != 0) {


        if (viewmodel != null) {
          // read viewmodel.answerLiveData
          viewmodelAnswerLiveData = viewmodel.getAnswerLiveData();
        }
        // Points slot 2 at the current answer LiveData; a null viewmodel leaves the answer null
        // for setText.
        updateLiveDataRegistration(2, viewmodelAnswerLiveData);
        if (viewmodelAnswerLiveData != null) {
          // read viewmodel.answerLiveData.getValue()
          viewmodelAnswerJavaLangStringNull = viewmodelAnswerLiveData.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {

      this.include.setComponentItem((javaVarViewmodelComponent));
      this.ivDelete.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelCanDelete));
    }
    // Only a full invalidation reaches here, so the listener is set on the first bind and again
    // after invalidateAll.
    if ((dirtyFlags & 0x10L) != 0) {

      this.ivDelete.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      this.scanCode.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelIsReadOnlyBooleanFalse));
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scanCodeResult, viewmodelAnswerJavaLangStringNull);
    }
    // Runs the header's pending bindings after setComponentItem, so the new item shows in this
    // same pass.
    executeBindingsOn(include);
  }
  /**
   * sourceId is not checked because mCallback1 is the only callback; a null viewmodel at click
   * time makes the click do nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.QRCodeComponentViewModel viewmodel = mViewmodel;
    boolean viewmodelJavaLangObjectNull = false;



    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    if (viewmodelJavaLangObjectNull) {


      viewmodel.onClickDelete();
    }
  }
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x10 before the
   * first bind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): viewmodel.isReadOnlyLiveData
      flag 2 (0x4L): viewmodel.answerLiveData
      flag 3 (0x8L): viewmodel
      flag 4 (0x10L): null
    flag mapping end*/
}
