/*
 * Connects the single-choice photo layout to its view model and forwards the expand and collapse
 * clicks to it. A dirty bit mask records what changed, whether the view model, its collapsed-list
 * LiveData or a full rebind. executeBindings takes and clears that mask under the lock, rereads
 * the matching values and writes them to the views. The expand button and the list take opposite
 * visibilities from one collapsed flag. The two click listeners are created once and attached only
 * on a full rebind, and each reads the current view model when it is clicked.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

public class FragmentComponentSingleChoicePhotoBindingImpl extends FragmentComponentSingleChoicePhotoBinding implements ru.zenlelix.topcontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots are mapped: container 0, list 1, expand button 2, collapse button 3 and
        // included header 4, with the header included under the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"component_header"},
            new int[] {4},
            new int[] {R.layout.component_header});
        // No view is found by id alone, so every mapped view is located through its tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding mboundView4;
    /**
     * The two listeners carry source ids 2 and 1 and route clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public FragmentComponentSingleChoicePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentComponentSingleChoicePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.collapseListButton.setTag(null);
        this.componentContainer.setTag(null);
        this.expandListButton.setTag(null);
        this.mboundView4 = (ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.rv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 2);
        mCallback14 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes the 0x4, 0x6 and 0x7 tests, so the listeners are reattached and
                // every value is reread.
                mDirtyFlags = 0x4L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "viewmodel" variable
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoicePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoicePhotoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the component and re-register the collapsed-list
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsCollapsedList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsCollapsedList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsCollapsedList, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelIsCollapsedListGetValue = null;
        ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoicePhotoViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsCollapsedList = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsCollapsedListGetValue = false;
        ru.zenlelix.topcontrol.data.models.task.ComponentItem viewmodelComponent = null;
        boolean viewmodelIsCollapsedListGetValueNot = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // The component is read only for a view-model or full rebind (0x6); the LiveData
                // is read on any dirty pass.
                if (viewmodel != null) {
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read viewmodel.component
                        viewmodelComponent = viewmodel.getComponent();
                    }
                    // read viewmodel.isCollapsedList
                    viewmodelIsCollapsedList = viewmodel.isCollapsedList();
                }
                // Slot 0 follows the current LiveData; passing null when there is no view model
                // removes the old observer.
                updateLiveDataRegistration(0, viewmodelIsCollapsedList);


                if (viewmodelIsCollapsedList != null) {
                    // read viewmodel.isCollapsedList.getValue()
                    viewmodelIsCollapsedListGetValue = viewmodelIsCollapsedList.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isCollapsedList.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsCollapsedListGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsCollapsedListGetValue);
                // read viewmodel.isCollapsedList.getValue() ? false : true
                viewmodelIsCollapsedListGetValueNot = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsCollapsedListGetValue) ? (false) : (true));
        }
        // Listeners are attached only on a full rebind. A view-model change needs no reattachment,
        // because clicks look up mViewmodel when they happen.
        if ((dirtyFlags & 0x4L) != 0) {

            this.collapseListButton.setOnClickListener(mCallback15);
            this.expandListButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a collapsed value of true gives convertBooleanToVisibility(true) for the
            // expand button and (false) for the list. A null value gives the reverse.
            this.expandListButton.setVisibility(DataBinderKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsCollapsedListGetValue));
            this.rv.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelIsCollapsedListGetValueNot));
        }
        // Without a view model the header receives a null item.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView4.setComponentItem(viewmodelComponent);
        }
        // The included header binds last, inside the same pass.
        executeBindingsOn(mboundView4);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given when the listener was created: 1 for expand and 2 for collapse.
        // Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // expandListButton
                ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoicePhotoViewModel viewmodel = mViewmodel;
                // A click while no view model is set is ignored.
                if (viewmodel != null) {
                    viewmodel.handleListExpand();
                }
                break;
            }
            case 2: {
                // collapseListButton
                ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoicePhotoViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    // The collapse click calls the same view-model method as the expand click.
                    viewmodel.handleListExpand();
                }
                break;
            }
        }
    }
    // dirty flag
    // bit 0 (0x1L): viewmodel.isCollapsedList, bit 1 (0x2L): viewmodel, bit 2 (0x4L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
