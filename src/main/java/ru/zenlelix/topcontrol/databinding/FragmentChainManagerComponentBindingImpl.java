/*
 * Binds the chain manager layout to a ChainManagerComponentViewModel. The add button's visibility
 * comes from canAddNewChain, the header gets the view model's component item, and clicks on the
 * add button call onClickedAdd. Nothing here is observed, so values are read only in a rebind pass
 * after setViewmodel sets bit 0x1 or invalidateAll sets bit 0x2. The click listener is created
 * once and fetches the current view model on each click.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.task.ComponentItem;
import ru.zenlelix.topcontrol.generated.callback.OnClickListener;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.ChainManagerComponentViewModel;
import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

public class FragmentChainManagerComponentBindingImpl extends FragmentChainManagerComponentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root layout, 1 the add button, 2 the included header and 3 the
        // RecyclerView found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"component_header"}, new int[]{2}, new int[]{R.layout.component_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 3);
    }

    // views
    @NonNull
    private final ComponentHeaderBinding componentHeader;

    private long mDirtyFlags = -1;

    public FragmentChainManagerComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentChainManagerComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which has no slots to handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[3]
        );
        this.chainsManagerAddButton.setTag(null);
        this.llCalendarComponentLayout.setTag(null);
        this.componentHeader = (ComponentHeaderBinding) bindings[2];
        setContainedBinding(this.componentHeader);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full refresh, and it is the only bit that re-attaches the click
            // listener.
            mDirtyFlags = 0x2L;
        }
        componentHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (componentHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the id of the "viewmodel" variable
        if (4 == variableId) {
            setViewmodel((ChainManagerComponentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ChainManagerComponentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x1 refreshes the visibility and the header item but leaves the listener alone,
            // since the listener reads mViewmodel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        componentHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered for this layout, so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelCanAddNewChain = false;
        ChainManagerComponentViewModel viewmodel = mViewmodel;
        ComponentItem viewmodelComponent = null;

        // canAddNewChain and getComponent are plain calls, so later changes inside the same view
        // model appear only after another setViewmodel or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model, the button gets false and the header gets a null item.
            if (viewmodel != null) {
                // read viewmodel.canAddNewChain
                viewmodelCanAddNewChain = viewmodel.canAddNewChain();
                // read viewmodel.component
                viewmodelComponent = viewmodel.getComponent();
            }
        }
        // Example: setViewmodel gives 0x1. Since 0x1 & 0x2 is 0, the listener step is skipped;
        // since 0x1 & 0x3 is 1, visibility and the header are updated.
        if ((dirtyFlags & 0x2L) != 0) {
            this.chainsManagerAddButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.chainsManagerAddButton.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelCanAddNewChain));
            this.componentHeader.setComponentItem(viewmodelComponent);
        }
        // Runs after the header has received its item, so it shows that item in this pass.
        executeBindingsOn(componentHeader);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        ChainManagerComponentViewModel viewmodel = mViewmodel;

        // The view model is read at click time, so a click before one is set, or after it is
        // cleared, does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.onClickedAdd();
        }
    }

    // click listener of the add button
    private final View.OnClickListener mCallback;
}
