/*
 * Concrete binding for the paper-template layout, in which only the toolbar type reaches the
 * views. setToolbarType sets a dirty bit and requests a rebind. executeBindings copies the bits
 * and passes the type to the included toolbar, then runs that toolbar's pending bindings. The view
 * model is stored, but no binding step reads it. The included toolbar is invalidated, checked for
 * pending work and given the lifecycle owner along with this binding.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPaperTemplateBindingImpl extends FragmentPaperTemplateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root LinearLayout in slot 0 includes the toolbar layout, whose binding
        // goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {ru.zenlelix.topcontrol.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // pdfView has an id but no expressions, so it only needs its slot, 2.
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.pdfView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentPaperTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPaperTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, because only the toolbar binding, field 0, is observed.
        super(bindingComponent, root, 1
            , (com.github.barteksc.pdfviewer.PDFView) bindings[2]
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside mask 0xc, so a full invalidate pushes the toolbar type.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the viewmodel id and 6 is the toolbarType id; any other id is reported as not set.
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.paper_template.viewmodels.PaperTemplateViewModel) variable);
        }
        else if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.paper_template.viewmodels.PaperTemplateViewModel Viewmodel) {
        // Only stores the field: there is no dirty bit, no property notification and no rebind
        // request.
        this.mViewmodel = Viewmodel;
    }
    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            // Bit 0x4 marks a new toolbar type for the next pass.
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
        // Only index 0, the toolbar, is registered; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ru.zenlelix.topcontrol.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a whole change of the toolbar binding.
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
            // The flags are copied and cleared under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;

        // Mask 0xc is 0x8 or 0x4. For example, a setToolbarType call leaves 0x4, so the type is
        // pushed. A toolbar change alone leaves 0x1, which is outside the mask, so nothing is
        // pushed, though executeBindingsOn still runs.
        if ((dirtyFlags & 0xcL) != 0) {

                this.toolbar.setToolbarType(toolbarType);
        }
        // Runs the included toolbar's pending bindings in this same pass.
        executeBindingsOn(toolbar);
    }
}
