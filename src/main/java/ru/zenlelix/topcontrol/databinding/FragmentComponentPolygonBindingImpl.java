/*
 * Binds the polygon layout to a PolygonComponentViewModel, and only the view model's component
 * reaches the views, through the included header. Nothing observable is tracked, so a rebind
 * happens only after setViewmodel (bit 0x1) or invalidateAll (bit 0x2). The map view and overlay
 * are stored for callers but receive no bindings here.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentComponentPolygonBindingImpl extends FragmentComponentPolygonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 container, 1 included header, 2 map view, 3 overlay; the casts in the
        // private constructor depend on these indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"component_header"},
            new int[] {1},
            new int[] {ru.zenlelix.topcontrol.R.layout.component_header});
        // The map view and overlay have no binding expressions, so they are located by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.map_view, 2);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.check_in_map_overlay, 3);
    }
    // views
    private final ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding mboundView0;

    public FragmentComponentPolygonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentComponentPolygonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, which is why onFieldChange always
        // reports no change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView) bindings[2]
            );
        // Only the container carries a binding tag to clear; the id-located views are left as they
        // are.
        this.componentContainer.setTag(null);
        this.mboundView0 = (ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies the 0x3 mask used in executeBindings.
                mDirtyFlags = 0x2L;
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
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.PolygonComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.PolygonComponentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 is enough to refresh the header's component on the next pass.
            mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.data.models.task.ComponentItem viewmodelComponent = null;
        ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.PolygonComponentViewModel viewmodel = mViewmodel;

        // Either bit re-reads the component; with a null view model, null is passed to the header.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.component
                    viewmodelComponent = viewmodel.getComponent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setComponentItem(viewmodelComponent);
        }
        // Runs the header's pending bindings in the same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flags: 0x1 viewmodel, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
