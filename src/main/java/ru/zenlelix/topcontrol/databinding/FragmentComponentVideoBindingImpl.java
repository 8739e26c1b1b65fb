/*
 * Connects the video component layout to its view model. The loading card follows the
 * videoCompressing LiveData, and the capture button follows the negation of isReadOnlyLiveData.
 * The header receives the view model's component item. Each source has its own dirty bit, so
 * executeBindings rereads and re-registers only the values whose bits, or the view-model and
 * full-rebind bits, are set. The mask is copied and cleared under the object lock, and the header
 * binding runs its pending bindings at the end of every pass.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

public class FragmentComponentVideoBindingImpl extends FragmentComponentVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots are mapped: root 0, capture button 1, loading card 2, included header 3,
        // gallery list 4 and progress bar 5. The list and the progress bar are found by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"component_header"},
            new int[] {3},
            new int[] {R.layout.component_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_gallery, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentComponentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentComponentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 for videoCompressing, 1 for the header and 2 for
        // isReadOnlyLiveData.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.captureButton.setTag(null);
        this.loadingView.setTag(null);
        // The root layout has no public field; it is kept here only so that its tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask tested (0x1d, 0x19, 0x1c, 0x18), so the next pass
                // rereads everything.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "viewmodel" variable
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.VideoComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.VideoComponentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is also part of every mask tested, so a new view model refreshes all of the
            // views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number decides which bit is set; any unknown slot returns false and no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelVideoCompressing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                // The header change sets bit 0x2, which no mask in executeBindings includes. It
                // only keeps hasPendingBindings true until the next pass clears the mask.
                return onChangeHeader((ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelIsReadOnlyLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelVideoCompressing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelVideoCompressing, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsReadOnlyLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsReadOnlyLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive during the pass set fresh
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.VideoComponentViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelIsReadOnlyLiveGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReadOnlyLiveGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelVideoCompressing = null;
        java.lang.Boolean viewmodelVideoCompressingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelVideoCompressingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReadOnlyLiveGetValueNot = false;
        ru.zenlelix.topcontrol.data.models.task.ComponentItem viewmodelComponent = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsReadOnlyLive = null;

        // 0x1d covers every bit except the header bit 0x2, so a header-only change skips all the
        // value reads.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 means videoCompressing, view model or full rebind. Example: a change to the
            // read-only flag alone (0x4) gives 0x4 & 0x19 = 0, so this LiveData is neither reread
            // nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.videoCompressing
                        viewmodelVideoCompressing = viewmodel.getVideoCompressing();
                    }
                    // Slot 0 follows the current LiveData; null removes the observer when there is
                    // no view model.
                    updateLiveDataRegistration(0, viewmodelVideoCompressing);


                    if (viewmodelVideoCompressing != null) {
                        // read viewmodel.videoCompressing.getValue()
                        viewmodelVideoCompressingGetValue = viewmodelVideoCompressing.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.videoCompressing.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelVideoCompressingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelVideoCompressingGetValue);
            }
            // 0x1c means read-only flag, view model or full rebind (0x4 | 0x8 | 0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isReadOnlyLive
                        viewmodelIsReadOnlyLive = viewmodel.isReadOnlyLiveData();
                    }
                    // Slot 2 observes the read-only LiveData, and its changes set bit 0x4 through
                    // onFieldChange.
                    updateLiveDataRegistration(2, viewmodelIsReadOnlyLive);


                    if (viewmodelIsReadOnlyLive != null) {
                        // read viewmodel.isReadOnlyLive.getValue()
                        viewmodelIsReadOnlyLiveGetValue = viewmodelIsReadOnlyLive.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isReadOnlyLive.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReadOnlyLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsReadOnlyLiveGetValue);
                    // read viewmodel.isReadOnlyLive.getValue() ? false : true
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReadOnlyLiveGetValueNot = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReadOnlyLiveGetValue) ? (false) : (true));
            }
            // The component is plain data with no observer, so only a view-model or full rebind
            // (0x18) rereads it.
            if ((dirtyFlags & 0x18L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.component
                    viewmodelComponent = viewmodel.getComponent();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: a null or false read-only value unboxes to false, so
            // convertBooleanToVisibility(true) is passed; a value of true passes false.
            this.captureButton.setVisibility(DataBinderKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReadOnlyLiveGetValueNot));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.header.setComponentItem(viewmodelComponent);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null compressing value unboxes to false, so the loading card gets
            // convertBooleanToVisibility(false).
            this.loadingView.setVisibility(DataBinderKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelVideoCompressingGetValue));
        }
        // The header binds after this binding's own views in the same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    // bit 0 (0x1L): viewmodel.videoCompressing, bit 1 (0x2L): header,
    // bit 2 (0x4L): viewmodel.isReadOnlyLiveData, bit 3 (0x8L): viewmodel, bit 4 (0x10L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
