/*
 * Binds the multi-choice photo layout to its view model and sends clicks on its two list buttons
 * back to it. The constructor maps five views, including the header binding, creates two click
 * forwarders with source ids 1 and 2, and requests a full rebind. setViewmodel and the
 * isCollapsedList LiveData set bits in mDirtyFlags. executeBindings consumes those bits: it
 * attaches the forwarders, sets the visibility of the expand button and the list from the
 * collapsed flag, and passes the component to the header. Clicks return through
 * _internalCallbackOnClick, where the source id selects the case.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentComponentMultiChoicePhotoBindingImpl extends FragmentComponentMultiChoicePhotoBinding implements ru.zenlelix.topcontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 container, 1 list, 2 expand button, 3 collapse button, 4 included header; the
        // casts in the private constructor depend on exactly these indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"component_header"},
            new int[] {4},
            new int[] {ru.zenlelix.topcontrol.R.layout.component_header});
        // Null because every view here is reached through a binding tag or the include, so none
        // needs an id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Each forwarder calls back into _internalCallbackOnClick with its own source id, mCallback21
     * with 1 and mCallback22 with 2, so one handler serves both buttons.
     */
    private final android.view.View.OnClickListener mCallback22;

    public FragmentComponentMultiChoicePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentComponentMultiChoicePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the isCollapsedList LiveData, which is observed as field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.collapseListButton.setTag(null);
        this.componentContainer.setTag(null);
        this.expandListButton.setTag(null);
        this.mboundView01 = (ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.rv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 1);
        mCallback22 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies every mask in executeBindings, including the listener
                // attachment, which only this bit triggers.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the header still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 matches the id that setViewmodel passes to notifyPropertyChanged; other ids return
        // false and change nothing.
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.MultiChoicePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.MultiChoicePhotoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 refreshes the component and the collapsed state but does not reattach
            // listeners, because those are attached only under 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0, the LiveData registered in executeBindings, is observed.
                return onChangeViewmodelIsCollapsedList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsCollapsedList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsCollapsedList, int fieldId) {
        // Bit 0x1 alone re-reads the collapsed flag and updates both visibilities, leaving the
        // header untouched.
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
            // Swaps the flags out under the lock, so changes made during this pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelIsCollapsedListGetValue = null;
        boolean safeUnboxViewmodelIsCollapsedList = false;
        ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.MultiChoicePhotoViewModel viewmodel = mViewmodel;
        boolean visibleViewListClickable = false;
        ru.zenlelix.topcontrol.data.models.task.ComponentItem viewmodelComponent = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsCollapsedList = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewmodel != null
                    boolean viewmodelJavaLangObjectNull = false;
                    // read viewmodel
                    viewmodel = mViewmodel;
                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                    // On a LiveData-only pass (0x1) the component is not read and stays null, but
                    // the header update below is guarded by the same 0x6 mask, so the null never
                    // reaches it.
                    if ((dirtyFlags & 0x6L) != 0 && viewmodelJavaLangObjectNull) {
                        // read viewmodel.component
                        viewmodelComponent = viewmodel.getComponent();
                    }


                    if (viewmodel != null) {
                        // read viewmodel.isCollapsedList
                        viewmodelIsCollapsedList = viewmodel.isCollapsedList();
                    }
                    // Moves the observer to the current view model's LiveData, or drops it when
                    // there is no view model.
                    updateLiveDataRegistration(0, viewmodelIsCollapsedList);


                    if (viewmodelIsCollapsedList != null) {
                        // read viewmodel.isCollapsedList.getValue()
                        viewmodelIsCollapsedListGetValue = viewmodelIsCollapsedList.getValue();
                    }


                    // read safeUnbox(viewmodel.isCollapsedList.getValue())
                    safeUnboxViewmodelIsCollapsedList = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsCollapsedListGetValue);
                    // read !safeUnbox(viewmodel.isCollapsedList.getValue())
                    visibleViewListClickable = !safeUnboxViewmodelIsCollapsedList;
        }
        // Listeners are attached only on a full rebind; the click handler reads mViewmodel at
        // click time, so swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.collapseListButton.setOnClickListener(mCallback22);
            this.expandListButton.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The expand button's visibility follows the collapsed flag and the list's visibility
            // follows its negation, both through convertBooleanToVisibility.
            this.expandListButton.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(safeUnboxViewmodelIsCollapsedList));
            this.rv.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(visibleViewListClickable));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setComponentItem(viewmodelComponent);
        }
        // Runs the header's pending bindings in the same pass.
        executeBindingsOn(mboundView01);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.MultiChoicePhotoViewModel viewmodel = mViewmodel;



        // Source 1 is the expand button and 2 the collapse button; both cases call
        // handleListExpand, and with no view model a click does nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.handleListExpand();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.handleListExpand();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 viewmodel.isCollapsedList, 0x2 viewmodel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
