/*
 * Binds the multi-choice component layout to a MultiChoiceViewModel and keeps the views in step
 * with it. The constructor maps five views, including an included header binding, then marks
 * everything dirty and schedules a rebind. setViewmodel and the LiveData change callback only set
 * bits in mDirtyFlags under the instance lock. executeBindings takes and clears those bits, reads
 * the view model's component and its isCollapsedList LiveData, and writes the results to the
 * expand button, the list and the header. The header binding shares this binding's lifecycle
 * owner, invalidation and pending-binding checks.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentComponentMultiChoiceBindingImpl extends FragmentComponentMultiChoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 the container, 1 the list, 2 the expand button, 3 the included
        // header, 4 the collapse button; the casts in the private constructor depend on exactly
        // these indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"component_header"},
            new int[] {3},
            new int[] {ru.zenlelix.topcontrol.R.layout.component_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The collapse button has no binding expression, so it is located by its id into slot 4
        // rather than through a binding tag.
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.collapse_list_button, 4);
    }
    // views
    private final ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding mboundView0;

    public FragmentComponentMultiChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 5-element array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentComponentMultiChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the isCollapsedList LiveData,
        // registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tags the layout used to mark these views for mapBindings, leaving the tags
        // free once the views are found.
        this.componentContainer.setTag(null);
        this.expandListButton.setTag(null);
        this.mboundView0 = (ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding) bindings[3];
        // Registering the header as a contained binding lets this binding drive its rebinds.
        setContainedBinding(this.mboundView0);
        this.rv.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit, so the first executeBindings writes every view even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: bit 0x4 falls inside both masks used in
                // executeBindings, 0x7 and 0x6, so it selects every branch.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so it rewrites all its own views on the next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the same id that setViewmodel reports through notifyPropertyChanged; any other
        // id leaves the binding untouched and returns false.
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.MultiChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.MultiChoiceViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both the component and the collapsed-state
            // LiveData, moving the observer onto the new view model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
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
        // Only fieldId 0 marks bit 0x1; returning true tells ViewDataBinding to schedule a rebind.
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
        // Reading and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelIsCollapsedListGetValue = null;
        boolean safeUnboxViewmodelIsCollapsedList = false;
        ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.MultiChoiceViewModel viewmodel = mViewmodel;
        boolean visibleViewListClickable = false;
        ru.zenlelix.topcontrol.data.models.task.ComponentItem viewmodelComponent = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsCollapsedList = null;

        // Any of the three bits re-reads the collapsed state, but the component is read only under
        // 0x2 or 0x4, because a LiveData tick alone (0x1) cannot change it.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewmodel != null
                    boolean viewmodelJavaLangObjectNull = false;
                    // read viewmodel
                    viewmodel = mViewmodel;
                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                    if ((dirtyFlags & 0x6L) != 0 && viewmodelJavaLangObjectNull) {
                        // read viewmodel.component
                        viewmodelComponent = viewmodel.getComponent();
                    }


                    if (viewmodel != null) {
                        // read viewmodel.isCollapsedList
                        viewmodelIsCollapsedList = viewmodel.isCollapsedList();
                    }
                    // Re-registering on every pass keeps field 0 observing the current view
                    // model's LiveData; passing null when there is no view model drops the
                    // previous observer.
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
        if ((dirtyFlags & 0x7L) != 0) {

            // The expand button's visibility follows the collapsed flag through
            // convertBooleanToVisibility, while the list's clickability follows its negation.
            this.expandListButton.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(safeUnboxViewmodelIsCollapsedList));
            this.rv.setClickable(visibleViewListClickable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Skipped on a LiveData-only pass (0x1), where viewmodelComponent was never read; with
            // a null view model the header receives null.
            this.mboundView0.setComponentItem(viewmodelComponent);
        }
        // Runs the header's pending bindings in the same pass, so header and body update together.
        executeBindingsOn(mboundView0);
    }
    // dirty flags: 0x1 viewmodel.isCollapsedList, 0x2 viewmodel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
