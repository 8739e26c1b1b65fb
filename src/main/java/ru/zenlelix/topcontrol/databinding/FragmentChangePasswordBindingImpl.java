/*
 * Binds the change password layout to a ChangePasswordViewModel and a ToolbarType. The loading
 * LiveData decides whether the change button or the progress bar is shown, and the toolbar type is
 * handed to the included toolbar binding. setViewmodel, setToolbarType and LiveData callbacks only
 * set bits in mDirtyFlags and request a rebind; executeBindings applies just the views those bits
 * cover. Bit 0x1 marks a loading change, 0x2 a toolbar change, 0x4 a new view model, 0x8 a new
 * toolbar type and 0x10 a full refresh.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.profile.viewmodels.ChangePasswordViewModel;
import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root layout, 1 the change button, 2 the progress bar and 3 the
        // included toolbar; 4 to 9 are the three TextInputLayout and TextInputEditText pairs found
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_change_password_old_password, 4);
        sViewsWithIds.put(R.id.tiet_change_password_old_password, 5);
        sViewsWithIds.put(R.id.til_change_password_new_password, 6);
        sViewsWithIds.put(R.id.tiet_change_password_new_password, 7);
        sViewsWithIds.put(R.id.til_change_password_new_password_repeat, 8);
        sViewsWithIds.put(R.id.tiet_change_password_new_password_repeat, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public FragmentChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to the loading LiveData and slot 1 to the toolbar
        // binding, matching onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (ProgressBar) bindings[2]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[4]
                , (ToolbarBinding) bindings[3]
        );
        this.buttonChangePassword.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileProgressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 lies in both masks, 0x15 and 0x18, so the next pass rewrites the button,
            // the progress bar and the toolbar type.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the id of the "viewmodel" variable, 6 of "toolbarType"
        if (4 == variableId) {
            setViewmodel((ChangePasswordViewModel) variable);
        } else if (6 == variableId) {
            setToolbarType((ToolbarType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ChangePasswordViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x4 is only in mask 0x15: a new view model re-reads the loading LiveData and
            // moves the slot 0 registration, but the toolbar type is left as it was.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setToolbarType(@Nullable ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized (this) {
            // Example: a new toolbar type alone gives 0x8. Since 0x8 & 0x15 is 0 and 0x8 & 0x18 is
            // 8, only the toolbar is updated.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar observes its LiveData under the same lifecycle as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the loading LiveData and 1 is the toolbar binding; any other id is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelLoadingLiveData((LoadingLiveData) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelLoadingLiveData(LoadingLiveData viewmodelLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 lies in neither mask, so this change alone leads to a pass whose only
                // effect is executeBindingsOn(toolbar).
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags inside one lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePasswordViewModel viewmodel = mViewmodel;
        ToolbarType toolbarType = mToolbarType;
        boolean viewmodelIsLoadingGetValue = false;
        LoadingLiveData viewmodelIsLoading = null;
        boolean notLoading = false;

        if ((dirtyFlags & 0x15L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                    // With no view model, null is registered in slot 0, which drops any previous
                    // observer, and loading reads as false.
                    if (viewmodel != null) {
                        // read viewmodel.loadingLiveData
                        viewmodelIsLoading = viewmodel.getLoadingLiveData();
                    }
                updateLiveDataRegistration(0, viewmodelIsLoading);

                if (viewmodelIsLoading != null) {
                    // read viewmodel.loadingLiveData.getValue
                    viewmodelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewmodelIsLoading.getValue());
                }

                // the change button is hidden while loading
                notLoading = !viewmodelIsLoadingGetValue;
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: when loading is true, notLoading is false, so the button gets
            // convertBooleanToVisibility(false) and the progress bar gets
            // convertBooleanToVisibility(true); the two always receive opposite flags.
            this.buttonChangePassword.setVisibility(DataBinderKt.convertBooleanToVisibility(notLoading));
            this.profileProgressBar.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelIsLoadingGetValue));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // toolbarType stays null here if it was never set.
            this.toolbar.setToolbarType(toolbarType);
        }
        // Runs after setToolbarType, so the toolbar shows the new type in this same pass.
        executeBindingsOn(toolbar);
    }
}
