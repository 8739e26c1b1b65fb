/*
 * Implements the selfie binding. It observes three LiveData values of the view model (an image
 * path, a loading flag and whether a photo is added), records their changes as dirty bits, and
 * applies them to the views on the next rebind. The path drives the image view. The loading flag
 * toggles a progress bar, a text view and whether the delete icon is clickable. The photo flag
 * swaps the photo area with the take-photo button. A click on the delete icon goes through
 * mCallback2 to _internalCallbackOnClick, which calls the view model. The included toolbar binding
 * is invalidated, given the lifecycle owner and executed along with this one.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData;
import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

/**
 * Implements the click Listener interface so that a single listener object can route clicks back
 * into this binding.
 */
public class ActivitySelfieBindingImpl extends ActivitySelfieBinding implements ru.zenlelix.topcontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the bindings array: 0 root linear layout hosting the toolbar include, 1
        // progress bar, 2 photo area, 3 image, 4 delete icon, 5 take-photo button, 6 text view, 7
        // toolbar binding, 8 help message, 9 sign-in text.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {7},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no bound expressions, so they are found by id and have no
        // tags to clear.
        sViewsWithIds.put(R.id.make_photo_help_message, 8);
        sViewsWithIds.put(R.id.auth_sign_in_text_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivitySelfieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySelfieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 gives observable slots 0 (toolbar), 1 (image path), 2 (loading flag) and 3
        // (photo flag), which match the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[7]
            );
        this.imageView.setTag(null);
        this.imageViewDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.photoView.setTag(null);
        this.takePhoto.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the catch-all bit and belongs to every mask tested in executeBindings
                // (0x62, 0x64, 0x68 and 0x50), so a full invalidate updates every view.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this binding has dirty bits or the toolbar binding still has
        // work of its own.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 4 match those the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        }
        else if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.selfie.viewmodels.SelfieViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.selfie.viewmodels.SelfieViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20 belongs to masks 0x62, 0x64 and 0x68, so a new view model re-reads and
            // re-registers all three LiveData values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot as numbered in the constructor; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelImageViewPathLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelLoadingLiveData((ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData) object, fieldId);
            case 3 :
                return onChangeViewmodelIsPhotoAdded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ru.zenlelix.topcontrol.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelImageViewPathLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel_ImageViewPathLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLoadingLiveData(ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData Viewmodel_LoadingLiveData, int fieldId) {
        // Only a whole-value change (fieldId 0) sets bit 0x4. It causes only the loading flag to
        // be re-read, updating the delete icon's clickability, the progress bar and the text view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsPhotoAdded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel_IsPhotoAdded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a change that arrives during the
            // update starts a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;
        ru.zenlelix.topcontrol.ui.selfie.viewmodels.SelfieViewModel viewmodel = mViewmodel;
        MutableLiveData<String> viewmodelImageViewPathLiveData = null;
        String viewmodelImageViewPathLiveDataGetValue = null;
        LoadingLiveData viewmodelLoadingLiveData = null;
        boolean viewmodelLoadingLiveDataGetValue = false;
        boolean viewmodelNotLoading = false;
        MutableLiveData<Boolean> viewmodelIsPhotoAdded = null;
        boolean viewmodelIsPhotoAddedGetValue = false;
        boolean viewmodelNotPhotoAdded = false;

        // 0x6e is the union of the three per-value masks, so this block is skipped when only the
        // toolbar type changed.
        if ((dirtyFlags & 0x6eL) != 0) {

                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.imageViewPathLiveData
                        viewmodelImageViewPathLiveData = viewmodel.getImageViewPathLiveData();
                    }
                    // Moves observer slot 1 to the current view model's path LiveData; with a null
                    // view model the slot observes nothing and the path stays null.
                    updateLiveDataRegistration(1, viewmodelImageViewPathLiveData);

                    if (viewmodelImageViewPathLiveData != null) {
                        // read viewmodel.imageViewPathLiveData.getValue()
                        viewmodelImageViewPathLiveDataGetValue = viewmodelImageViewPathLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.loadingLiveData
                        viewmodelLoadingLiveData = viewmodel.getLoadingLiveData();
                    }
                    updateLiveDataRegistration(2, viewmodelLoadingLiveData);

                    // read viewmodel.loadingLiveData.getValue()
                    viewmodelLoadingLiveDataGetValue = ViewDataBinding.safeUnbox(viewmodelLoadingLiveData != null ? viewmodelLoadingLiveData.getValue() : null);
                    viewmodelNotLoading = !viewmodelLoadingLiveDataGetValue;
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isPhotoAdded
                        viewmodelIsPhotoAdded = viewmodel.isPhotoAdded();
                    }
                    updateLiveDataRegistration(3, viewmodelIsPhotoAdded);

                    // read viewmodel.isPhotoAdded.getValue()
                    viewmodelIsPhotoAddedGetValue = ViewDataBinding.safeUnbox(viewmodelIsPhotoAdded != null ? viewmodelIsPhotoAdded.getValue() : null);
                    // Example: when isPhotoAdded holds true, photoView gets true and takePhoto
                    // gets false; a false or null value reverses this. The two views therefore
                    // always receive opposite booleans.
                    viewmodelNotPhotoAdded = !viewmodelIsPhotoAddedGetValue;
                }
        }

        if ((dirtyFlags & 0x62L) != 0) {
            // The path is passed on even when null, which happens with no view model or with no
            // value set.
            DataBinderKt.setImageFromImagePath(this.imageView, viewmodelImageViewPathLiveDataGetValue);
        }
        // The listener is attached on each such pass, while the clickable flag follows notLoading.
        // The progress bar and the text view at slot 6 both get the loading boolean itself.
        if ((dirtyFlags & 0x64L) != 0) {
            // deleting is only possible while nothing is loading
            ViewBindingAdapter.setOnClick(this.imageViewDelete, mCallback2, viewmodelNotLoading);
            this.mboundView1.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelLoadingLiveDataGetValue));
            this.mboundView6.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelLoadingLiveDataGetValue));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.photoView.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelIsPhotoAddedGetValue));
            this.takePhoto.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelNotPhotoAdded));
        }
        // The toolbar type reaches the included binding when it changed (0x10) or on a full
        // invalidate (0x40).
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbar.setToolbarType(toolbarType);
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's views.
        executeBindingsOn(toolbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        ru.zenlelix.topcontrol.ui.selfie.viewmodels.SelfieViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // A click while no view model is set does nothing. sourceId is not compared because
        // mCallback2, with id 1, is the only source.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.onDeleteClickListener();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: toolbar
        0x2L: viewmodel.imageViewPathLiveData
        0x4L: viewmodel.loadingLiveData
        0x8L: viewmodel.isPhotoAdded
        0x10L: toolbarType
        0x20L: viewmodel
        0x40L: null
    */
}
