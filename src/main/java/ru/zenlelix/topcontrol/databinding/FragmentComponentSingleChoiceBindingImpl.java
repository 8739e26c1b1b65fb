/*
 * Connects a single-choice component layout to its view model. The layout holds an included
 * header, an expand button, a collapse button, a list and a container. Setting the view model, or
 * a change in its collapsed-list LiveData, sets a bit in a dirty mask and schedules a rebind.
 * executeBindings then takes and clears that mask under the object lock, rereads only the values
 * whose bits are set and writes them to the views. The included header binding runs its own
 * pending bindings at the end of every pass.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

public class FragmentComponentSingleChoiceBindingImpl extends FragmentComponentSingleChoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five view slots are mapped: container 0, list 1, expand button 2, included header 3 and
        // collapse button 4. The header layout is included into slot 3 as a child of the view at
        // index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"component_header"},
            new int[] {3},
            new int[] {R.layout.component_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The collapse button is located by id only and receives no value or listener from this
        // class.
        sViewsWithIds.put(R.id.collapse_list_button, 4);
    }
    @NonNull
    private final ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding mboundView3;

    public FragmentComponentSingleChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentComponentSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot, slot 0, which
        // executeBindings uses for the isCollapsedList LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Tags used to locate bound views are cleared once the views have been captured into
        // fields.
        this.componentContainer.setTag(null);
        this.expandListButton.setTag(null);
        this.mboundView3 = (ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding) bindings[3];
        // Marks the header as a child binding of this one so it is tracked with it.
        setContainedBinding(this.mboundView3);
        this.rv.setTag(null);
        setRootTag(root);
        // Must come after every field is assigned, because the first pass reads mboundView3 and
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: bit 0x4 alone passes both the 0x7 and
                // the 0x6 tests, so the next pass recomputes every value.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full rebind also refreshes the included layout.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the header counts; the lock matches the one executeBindings
            // uses when it clears the mask.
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
        // Any id other than 4 leaves the binding untouched and returns false, so the caller can
        // tell the variable does not belong to this layout.
        boolean variableSet = true;
        // 4 is the id of the "viewmodel" variable
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoiceViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread both the component and the collapsed-list
            // LiveData. notifyPropertyChanged(4) tells property observers that the viewmodel
            // variable changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings. Any other id is
                // ignored and returns false, so no rebind is requested.
                return onChangeViewmodelIsCollapsedList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsCollapsedList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsCollapsedList, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1; returning true asks for a
        // rebind.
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
            // Copying and clearing the mask under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelIsCollapsedListGetValue = null;
        ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.SingleChoiceViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsCollapsedList = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsCollapsedListGetValue = false;
        ru.zenlelix.topcontrol.data.models.task.ComponentItem viewmodelComponent = null;
        boolean viewmodelIsCollapsedListGetValueNot = false;

        // Example: if only the LiveData changed, the mask is 0x1. It passes 0x7 but fails 0x6, so
        // getComponent is not called and the header keeps its item.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read viewmodel.component
                        viewmodelComponent = viewmodel.getComponent();
                    }
                    // read viewmodel.isCollapsedList
                    viewmodelIsCollapsedList = viewmodel.isCollapsedList();
                }
                // Re-registering slot 0 every pass moves the observer to the current LiveData, or
                // removes it when that is null. Without this, later value changes would never
                // reach onFieldChange.
                updateLiveDataRegistration(0, viewmodelIsCollapsedList);


                // With no view model, no LiveData or no value yet, the boxed value stays null and
                // safeUnbox yields false. The expand button then gets
                // convertBooleanToVisibility(false) and the list is made clickable.
                if (viewmodelIsCollapsedList != null) {
                    // read viewmodel.isCollapsedList.getValue()
                    viewmodelIsCollapsedListGetValue = viewmodelIsCollapsedList.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isCollapsedList.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsCollapsedListGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsCollapsedListGetValue);
                // read viewmodel.isCollapsedList.getValue() ? false : true
                viewmodelIsCollapsedListGetValueNot = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsCollapsedListGetValue) ? (false) : (true));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.expandListButton.setVisibility(DataBinderKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsCollapsedListGetValue));
            // The list is clickable exactly when the collapsed value is false; a value of true
            // makes it not clickable.
            this.rv.setClickable(viewmodelIsCollapsedListGetValueNot);
        }
        // The header item is pushed only on a view-model or full rebind; it is null when there is
        // no view model.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setComponentItem(viewmodelComponent);
        }
        // The header binds after this binding's own views in the same pass.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    // bit 0 (0x1L): viewmodel.isCollapsedList, bit 1 (0x2L): viewmodel, bit 2 (0x4L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
