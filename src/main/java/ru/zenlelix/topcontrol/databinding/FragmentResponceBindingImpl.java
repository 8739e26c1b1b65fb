/*
 * Binds fragment_responce and pushes the ToolbarType variable into the included toolbar binding.
 * Setters and the toolbar's change callback set bits in mDirtyFlags under the object lock and then
 * request a rebind. executeBindings takes the flags, resets them to zero and applies only the
 * parts whose bits were set. It then runs the toolbar's own pending bindings in the same pass.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentResponceBindingImpl extends FragmentResponceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two view slots: index 0 is the root layout, and index 1 receives the included toolbar
        // layout, which setIncludes places under the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {ru.zenlelix.topcontrol.R.layout.toolbar});
        // No views are looked up by id, so mapBindings finds them only through tags and the
        // include.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentResponceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[2] from the inflated tree; the private constructor unpacks
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentResponceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the toolbar, which matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags start with every bit set, so the first executeBindings pushes the toolbar
        // type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x8 alone is the full rebind bit, and the mask 0xc in
                // executeBindings also matches it.
                mDirtyFlags = 0x8L;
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
        // Work pending in the child counts too, because executeBindings also runs the toolbar's
        // bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 4 or 6 returns false, so the caller can tell the variable does not
        // belong to this layout.
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.responce.viewmodels.ResponceViewModel) variable);
        }
        else if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.responce.viewmodels.ResponceViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }
    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            // Bit 0x4 marks the toolbar type; observers of property id 6 are told before the
            // rebind is scheduled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ru.zenlelix.topcontrol.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 sets the toolbar bit; other ids return false and cause no rebind.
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
            // Copying and clearing under the lock means a setter running meanwhile sets bits for
            // the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;
        // 0xc is 0x4 | 0x8. After setToolbarType the flags are 0x4, and 0x4 & 0xc = 0x4, so the
        // type is pushed. After a toolbar change alone (0x1) this step is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setToolbarType(toolbarType);
        }
        // Runs the toolbar's pending bindings, including the type just set, in this same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flags: 0x1 toolbar, 0x4 toolbarType, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
