/*
 * Binds a StringComponentViewModel to a layout made of an included header binding, a read-only
 * TextView and an editable text field. Setting the viewmodel, or a change in its observed answer
 * LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings copies and clears
 * those bits, then updates only the views whose masks match. The binding is two-way: the inverse
 * listener writes each edit back into answerLiveData. That write marks bit 0 dirty, and the next
 * pass pushes the same text to both views. Whether the component's permission type is null decides
 * which of the two text views gets the true visibility flag.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentStringComponentBindingImpl extends FragmentStringComponentBinding  {

    /**
     * Declares one included layout, component_header, at binding slot 3 under the root at slot 0;
     * the 5 is the total number of binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"component_header"},
            new int[] {3},
            new int[] {ru.zenlelix.topcontrol.R.layout.component_header});
        // string_component_til has no binding expression, so it is mapped by id to slot 4; this
        // lets mapBindings still hand it to the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.string_component_til, 4);
    }
    // views
    @NonNull
    private final ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into viewmodel.answerLiveData
            java.lang.String stringComponentTietText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(stringComponentTiet);
            ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.StringComponentViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAnswerLiveData = viewmodel.getAnswerLiveData();
                if (viewmodelAnswerLiveData != null) {
                    viewmodelAnswerLiveData.setValue(stringComponentTietText);
                }
            }
        }
    };
    // General
    // bit 0: viewmodel.answerLiveData, bit 1: viewmodel, bit 2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills a 5-slot array with the views and the
     * included header binding, following sIncludes and sViewsWithIds.
     */
    public FragmentStringComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStringComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: slot 0, answerLiveData. The array slots map as 0
        // container, 1 edit field, 4 input layout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // Clears the layout tags that were used to locate the bound views, so the views keep no
        // binding markers.
        this.componentContainer.setTag(null);
        this.mboundView0 = (ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding) bindings[3];
        // Registers the header as a child binding, so its pending state and rebinds follow this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.stringComponentTiet.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings runs a full bind of every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It lies inside the 0x7, 0x6 and 0x4 masks in
                // executeBindings, so every view is rebound. The header is invalidated as well.
                mDirtyFlags = 0x4L;
        }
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
        // Variable id 4 is the viewmodel; any other id is not handled and returns false.
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.StringComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.StringComponentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 1 (0x2) falls in both the 0x6 and 0x7 masks, so a new viewmodel causes the
            // component, input type and answer LiveData to be read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the answerLiveData registered by updateLiveDataRegistration(0, ...);
        // other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelAnswerLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelAnswerLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelAnswerLiveData, int fieldId) {
        // Sets bit 0, which only matches the 0x7 mask. A text change therefore updates the two
        // text views but skips the visibility and input-type work guarded by 0x6.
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
        // Takes and resets the flags under the lock, so changes that arrive during binding set new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelAnswerLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAnswerLiveData = null;
        boolean viewmodelComponentPermissionTypeIsNotNull = false;
        ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.StringComponentViewModel viewmodel = mViewmodel;
        ru.zenlelix.topcontrol.data.models.task.ComponentItem viewmodelComponent = null;
        java.lang.String viewmodelInputType = null;
        boolean viewmodelComponentPermissionTypeIsNull = false;
        ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.PermissionType viewmodelComponentPermissionType = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.answerLiveData
                    viewmodelAnswerLiveData = viewmodel.getAnswerLiveData();
                }
                // Moves the observer in slot 0 to the current LiveData. With a null viewmodel this
                // passes null, which drops the old registration.
                updateLiveDataRegistration(0, viewmodelAnswerLiveData);


                if (viewmodelAnswerLiveData != null) {
                    // read viewmodel.answerLiveData.getValue()
                    viewmodelAnswerLiveDataValue = viewmodelAnswerLiveData.getValue();
                }
                // Runs only for a viewmodel change or a full rebind; a LiveData-only change (bit
                // 0, value 0x1) leaves these reads skipped.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.component
                            viewmodelComponent = viewmodel.getComponent();
                            // read viewmodel.inputType
                            viewmodelInputType = viewmodel.getInputType();
                        }

                        if (viewmodelComponent != null) {
                            // read viewmodel.component.permissionType
                            viewmodelComponentPermissionType = viewmodelComponent.getPermissionType();
                        }


                        // read (viewmodel.component.permissionType) != (null)
                        viewmodelComponentPermissionTypeIsNotNull = (viewmodelComponentPermissionType) != (null);


                        // read (viewmodel.component.permissionType) == (null)
                        viewmodelComponentPermissionTypeIsNull = (viewmodelComponentPermissionType) == (null);
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView0.setComponentItem(viewmodelComponent);
                this.mboundView2.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelComponentPermissionTypeIsNotNull));
                this.stringComponentTiet.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelComponentPermissionTypeIsNull));
                ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setComponentInputType(this.stringComponentTiet, viewmodelInputType);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same answer value goes to both views; a null viewmodel or LiveData passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelAnswerLiveDataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stringComponentTiet, viewmodelAnswerLiveDataValue);
        }
        // The text watcher is installed only on a full rebind, so it is attached once after
        // construction or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stringComponentTiet, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        // The header binds after this binding has handed it the component item.
        executeBindingsOn(mboundView0);
    }
}
