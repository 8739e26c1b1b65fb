/*
 * Keeps the gallery component views in step with a GalleryComponentViewModel. Setters and the
 * LiveData callback only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads
 * and clears those bits and updates only the views whose inputs changed. The read-only LiveData is
 * observed under local field 0, and the component item is pushed into the two included bindings,
 * whose own bindings then run in the same pass.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.GalleryComponentViewModel;

/**
 * Binds fragment_gallery_component: the header and the validation line get the component, and the
 * camera button is hidden while the component is read-only.
 */
public class FragmentGalleryComponentBindingImpl extends FragmentGalleryComponentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots in all; both includes sit under slot 0, the root, with the header in slot 2 and
    // the validation line in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"component_header", "validation_check"},
        new int[] {2, 3},
        new int[] {R.layout.component_header, R.layout.validation_check});
    sViewsWithIds = new SparseIntArray();
    // The gallery list has no expression, so it is found by its id into slot 4.
    sViewsWithIds.put(R.id.list_gallery, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ComponentHeaderBinding mboundView2;
  @NonNull
  private final ValidationCheckBinding mboundView3;
  // dirty flags: 0x1L viewmodelIsReadOnlyLiveData, 0x2L viewmodel, 0x4L full
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentGalleryComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentGalleryComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // mapBindings found the root and the button through their binding tags; clearing them frees
    // the tags once they have served.
    this.mboundView0.setTag(null);
    this.captureButton.setTag(null);
    this.mboundView2 = (ComponentHeaderBinding) bindings[2];
    setContainedBinding(this.mboundView2);
    this.mboundView3 = (ValidationCheckBinding) bindings[3];
    setContainedBinding(this.mboundView3);
    setRootTag(root);
    // Narrows the all-ones starting flags to the full bit 0x4 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full bit alone is enough: executeBindings tests masks 0x7 and 0x6, and both contain
      // 0x4, so every view is refreshed.
      mDirtyFlags = 0x4L;
    }
    mboundView2.invalidateAll();
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending work in either included binding also counts, since executeBindings runs them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView2.hasPendingBindings()) {
      return true;
    }
    if (mboundView3.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the id this layout maps to the viewmodel; any other id is left unset and reported with
    // false.
    if (4 == variableId) {
      setViewmodel((GalleryComponentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable GalleryComponentViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Marks only bit 0x2, which selects both update blocks: 0x2 & 0x7 and 0x2 & 0x6 are both
    // non-zero.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelIsReadOnlyLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelIsReadOnlyLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsReadOnlyLiveData, int fieldId) {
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
      // The bits are read and cleared under the lock, so a change that lands while the views are
      // being updated sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GalleryComponentViewModel viewmodel = mViewmodel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsReadOnlyLiveData = null;
    java.lang.Boolean viewmodelIsReadOnlyLiveDataGetValue = null;
    ru.zenlelix.topcontrol.data.models.task.ComponentItem viewmodelComponent = null;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewmodel != null) {
        // read viewmodel.isReadOnlyLiveData
        viewmodelIsReadOnlyLiveData = viewmodel.isReadOnlyLiveData();
      }
      // Replaces any earlier observation with this LiveData, or drops it when the viewmodel is
      // null; values arrive only while a lifecycle owner is set.
      updateLiveDataRegistration(0, viewmodelIsReadOnlyLiveData);
      if (viewmodelIsReadOnlyLiveData != null) {
        viewmodelIsReadOnlyLiveDataGetValue = viewmodelIsReadOnlyLiveData.getValue();
      }
      // A null value unboxes to false, so the button shows.
      this.captureButton.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(!safeUnbox(viewmodelIsReadOnlyLiveDataGetValue)));
    }
    // A read-only change alone (0x1) gives 0x1 & 0x6 = 0, so the included bindings are not handed
    // the component again.
    if ((dirtyFlags & 0x6L) != 0) {
      if (viewmodel != null) {
        // read viewmodel.component
        viewmodelComponent = viewmodel.getComponent();
      }
      this.mboundView2.setComponentItem(viewmodelComponent);
      this.mboundView3.setComponentItem(viewmodelComponent);
    }
    // The included bindings run after they have received the new component, so they show it in
    // this same pass.
    executeBindingsOn(mboundView2);
    executeBindingsOn(mboundView3);
  }
}
