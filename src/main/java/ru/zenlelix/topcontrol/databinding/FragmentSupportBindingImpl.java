/*
 * Binds a SupportViewModel and a ToolbarType to the support screen. Two observed LiveData fields
 * (loading and issues-exist) and the two setters each set their own bit in mDirtyFlags.
 * executeBindings copies the flags and uses masks to decide what to refresh: the refreshing
 * spinner from the loading value, the issues list visibility from the issues-exist value, and the
 * toolbar type on the included toolbar. Clicks on the create button go through a callback object
 * with source id 1 into _internalCallbackOnClick, which calls onClickedCreateIssue on whichever
 * viewmodel is set at click time.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSupportBindingImpl extends FragmentSupportBinding implements ru.zenlelix.topcontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares the toolbar include at slot 4 under the root at slot 0, out of 6 binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {ru.zenlelix.topcontrol.R.layout.toolbar});
        // tv_placeholder has no binding expression, so it is mapped by id to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.tv_placeholder, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // General
    // bit 0: viewmodel.loadingLiveData, bit 1: viewmodel.isIssuesExist, bit 2: toolbar,
    // bit 3: viewmodel, bit 4: toolbarType, bit 5: full rebind
    private long mDirtyFlags = -1L;

    public FragmentSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: 0 is the loading LiveData, 1 is the issues-exist LiveData and 2
        // is the toolbar binding. Array slots map as 3 button, 2 list, 1 refresh layout, 4
        // toolbar, 5 placeholder.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.btnCreate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvIssues.setTag(null);
        this.swipeToRefreshLayout.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so the first full bind can attach it to the
        // button; it forwards clicks with source id 1.
        mCallback3 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. It is part of every mask in executeBindings (0x2b,
                // 0x29, 0x2a, 0x20, 0x30), so every view is refreshed.
                mDirtyFlags = 0x20L;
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the viewmodel and id 6 is the toolbar type; other ids return false.
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewModel) variable);
        }
        else if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 3 (0x8) is in the 0x29 and 0x2a masks, so both LiveData are registered and read
            // again. It is not in 0x30, so the toolbar is untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            // Bit 4 (0x10) only matches 0x30, so only the toolbar type is pushed again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot to its handler; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLoadingLiveData((ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData) object, fieldId);
            case 1 :
                return onChangeViewmodelIsIssuesExist((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbarContainer((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLoadingLiveData(ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData ViewmodelLoadingLiveData, int fieldId) {
        // Sets bit 0 (0x1); it matches 0x29, so only the refreshing state is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsIssuesExist(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsIssuesExist, int fieldId) {
        // Sets bit 1 (0x2); it matches 0x2a, so only the list visibility is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarContainer(ru.zenlelix.topcontrol.databinding.ToolbarBinding ToolbarContainer, int fieldId) {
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
        synchronized(this) {
            // Copies and resets the flags under the lock, so updates that arrive during binding
            // trigger a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsIssuesExist = null;
        ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewModel viewmodel = mViewmodel;
        boolean viewmodelLoadingLiveDataValueUnboxed = false;
        ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData viewmodelLoadingLiveData = null;
        java.lang.Boolean viewmodelIsIssuesExistGetValue = null;
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;
        java.lang.Boolean viewmodelLoadingLiveDataValue = null;
        boolean viewmodelIsIssuesExistGetValueUnboxed = false;

        // 0x2b covers bits 0, 1, 3 and 5: a change to either LiveData, a new viewmodel, or a full
        // rebind.
        if ((dirtyFlags & 0x2bL) != 0) {


            // 0x29 covers bits 0, 3 and 5. For example, a loading change gives flags 0x1, and 0x1
            // & 0x29 is non-zero.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.loadingLiveData
                        viewmodelLoadingLiveData = viewmodel.getLoadingLiveData();
                    }
                    // Registers the loading LiveData in slot 0; a null viewmodel passes null and
                    // drops the old observer.
                    updateLiveDataRegistration(0, viewmodelLoadingLiveData);


                    if (viewmodelLoadingLiveData != null) {
                        // read viewmodel.loadingLiveData.getValue()
                        viewmodelLoadingLiveDataValue = viewmodelLoadingLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.loadingLiveData.getValue())
                    viewmodelLoadingLiveDataValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoadingLiveDataValue);
            }
            // 0x2a covers bits 1, 3 and 5. A loading-only change (0x1) gives 0x1 & 0x2a = 0, so
            // this block is skipped.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isIssuesExist
                        viewmodelIsIssuesExist = viewmodel.isIssuesExist();
                    }
                    // Registers the issues-exist LiveData in slot 1, replacing any earlier
                    // observer.
                    updateLiveDataRegistration(1, viewmodelIsIssuesExist);


                    if (viewmodelIsIssuesExist != null) {
                        // read viewmodel.isIssuesExist.getValue()
                        viewmodelIsIssuesExistGetValue = viewmodelIsIssuesExist.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isIssuesExist.getValue())
                    viewmodelIsIssuesExistGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsIssuesExistGetValue);
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {

            // The click listener is set only on a full rebind, because it does not depend on any
            // variable.
            this.btnCreate.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.rvIssues.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelIsIssuesExistGetValueUnboxed));
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.swipeToRefreshLayout.setRefreshing(viewmodelLoadingLiveDataValueUnboxed);
        }
        // 0x30 covers a toolbar type change (bit 4) or a full rebind (bit 5).
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolbar.setToolbarType(toolbarType);
        }
        // The child toolbar binding runs its own pending bindings after this binding has set its
        // type.
        executeBindingsOn(toolbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        ru.zenlelix.topcontrol.ui.support.viewmodels.SupportViewModel viewmodel = mViewmodel;



        // The viewmodel is read once into a local when the click happens; with no viewmodel set,
        // the click does nothing. Only one callback exists, so sourceId is not checked.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onClickedCreateIssue();
        }
    }
}
