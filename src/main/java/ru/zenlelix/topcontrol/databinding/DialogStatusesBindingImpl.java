/*
 * Links the statuses dialog to a MainViewModel by forwarding its currentStatus LiveData value into
 * the included item_status binding. Bit 0x1 marks a status change, 0x2 a change inside the
 * included binding, 0x4 a replaced view model and 0x8 a full refresh. executeBindings reads only
 * the bits in mask 0xd and always finishes by running the included binding's own pass.
 * Invalidation, pending checks and the lifecycle owner are all passed on to the included binding,
 * so both stay in step.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenlelix.topcontrol.R;

public class DialogStatusesBindingImpl extends DialogStatusesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one item_status layout; it is bound at slot 1 as
        // ItemStatusBinding, and 4 is the total slot count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_status"},
            new int[] {1},
            new int[] {ru.zenlelix.topcontrol.R.layout.item_status});
        // Slots 2 and 3 are located by id and have no binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerRecyclerView, 2);
        sViewsWithIds.put(R.id.button_ok, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogStatusesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogStatusesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: id 0 is the current-status LiveData and id 1 is the included binding.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (ru.zenlelix.topcontrol.databinding.ItemStatusBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside mask 0xd, so a full refresh reads the status again; the included
                // binding is invalidated too so its own views refresh.
                mDirtyFlags = 0x8L;
        }
        currentStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (currentStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.main.viewmodels.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.main.viewmodels.MainViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is part of mask 0xd, so the next pass reads currentStatus from the new view
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner to the included binding lets its LiveData observers follow the same
        // lifecycle.
        currentStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCurrentStatus((androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.data.models.profile.StatusItem>) object, fieldId);
            case 1 :
                return onChangeCurrentStatus((ru.zenlelix.topcontrol.databinding.ItemStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentStatus(androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.data.models.profile.StatusItem> ViewmodelCurrentStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentStatus(ru.zenlelix.topcontrol.databinding.ItemStatusBinding CurrentStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies outside mask 0xd, so this bit recomputes nothing here; the included
                    // binding updates itself through executeBindingsOn at the end of the pass.
                    mDirtyFlags |= 0x2L;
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
        ru.zenlelix.topcontrol.data.models.profile.StatusItem viewmodelCurrentStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<ru.zenlelix.topcontrol.data.models.profile.StatusItem> viewmodelCurrentStatus = null;
        ru.zenlelix.topcontrol.ui.main.viewmodels.MainViewModel viewmodel = mViewmodel;

        // 0xd is 0x1, 0x4 and 0x8 combined. Example: after setViewmodel the flags are 0x4, and 0x4
        // & 0xd is nonzero, so the status is read again and passed on.
        if ((dirtyFlags & 0xdL) != 0) {



                    // read viewmodel != null ? viewmodel.currentStatus : null
                    viewmodelCurrentStatus = (viewmodel != null ? viewmodel.getCurrentStatus() : null);
                    // Moves the slot-0 observer onto the new view model's currentStatus LiveData.
                    updateLiveDataRegistration(0, viewmodelCurrentStatus);
                if(viewmodelCurrentStatus != null) {
                    // read viewmodel.currentStatus.getValue()
                    viewmodelCurrentStatusGetValue = viewmodelCurrentStatus.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The included binding receives null when the view model, its LiveData or the value is
            // missing.
            this.currentStatus.setItem(viewmodelCurrentStatusGetValue);
        }
        // Runs the included binding's pending bindings on every pass, whichever flags were set.
        executeBindingsOn(currentStatus);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
