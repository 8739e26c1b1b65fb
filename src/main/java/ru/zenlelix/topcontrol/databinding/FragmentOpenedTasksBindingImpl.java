/*
 * Binds the opened-tasks layout to an OpenedTasksViewModel and a ToolbarType, and switches the
 * screen between a map container and a view pager. Setters and change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, reads the view model's
 * isMapVisible LiveData, and sets the FAB icon and both visibilities. It also passes the toolbar
 * type to the included toolbar binding. A FAB click goes through mCallback17 to
 * _internalCallbackOnClick, which calls the view model. The included toolbar binding is
 * invalidated, rebound and given the lifecycle owner along with this binding.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOpenedTasksBindingImpl extends FragmentOpenedTasksBinding implements ru.zenlelix.topcontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots hold the views that mapBindings finds; slot 1, the layout's RelativeLayout,
        // includes the toolbar layout, and that layout's binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {ru.zenlelix.topcontrol.R.layout.toolbar});
        // Views that carry ids but no binding expressions go in slots 6 to 8, so the constructor
        // can hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.view_tab_tasks, 6);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.tab_tasks, 7);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.opened_tasks_footer, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentOpenedTasksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the nine-slot array; the private
        // constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOpenedTasksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: field 0 watches the toolbar binding and field 1 watches the
        // isMapVisible LiveData, which matches the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Space) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[5]
            , (ru.zenlelix.topcontrol.ui.common.view.ViewPagerFixed) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.fabOpenedTasks.setTag(null);
        this.mapContainer.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openedTasksRoot.setTag(null);
        this.viewPagerOpenedTasks.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass attaches the click listener, sets the icon and
        // visibilities, and pushes the toolbar type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough, because executeBindings tests masks 0x16 and 0x18 and
                // both contain it. The field's starting value of -1L sets every bit to the same
                // effect. The other bits are 0x1 for a toolbar change, 0x2 for the isMapVisible
                // value, 0x4 for the view model and 0x8 for the toolbar type.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the included toolbar as well, so both bindings rebind together.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has dirty bits or the included toolbar does.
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
        // 4 and 6 are the variable ids for viewmodel and toolbarType; any other id is ignored and
        // reported as false.
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.opened_tasks.viewmodels.OpenedTasksViewModel) variable);
        }
        else if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.opened_tasks.viewmodels.OpenedTasksViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read isMapVisible from the new view model and register
            // its LiveData again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // localFieldId picks the object registered under that index. A true result marks this
        // binding dirty so the base class rebinds it.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelIsMapVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ru.zenlelix.topcontrol.databinding.ToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 means the whole observed object changed; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsMapVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsMapVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls inside mask 0x16, so a new isMapVisible value recomputes the
                    // icon and both visibilities.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets new bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.ui.opened_tasks.viewmodels.OpenedTasksViewModel viewmodel = mViewmodel;
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;
        java.lang.Boolean viewmodelIsMapVisibleInv = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsMapVisible = null;
        int viewmodelIsMapVisibleFabIcon = 0;
        java.lang.Boolean viewmodelIsMapVisibleGetValue = null;
        boolean viewmodelIsMapVisibleInvUnboxed = false;
        boolean viewmodelIsMapVisibleUnboxed = false;

        // Mask 0x16 covers invalidate-all, a new view model and a changed isMapVisible value.
        if ((dirtyFlags & 0x16L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isMapVisible
                    viewmodelIsMapVisible = viewmodel.isMapVisible();
                }
                // Points observed field 1 at the current LiveData and drops the old one; a null
                // view model passes null, so no LiveData is watched.
                updateLiveDataRegistration(1, viewmodelIsMapVisible);


                // read viewmodel.isMapVisible.getValue()
                viewmodelIsMapVisibleGetValue = viewmodelIsMapVisible != null ? viewmodelIsMapVisible.getValue() : null;
                // read safeUnbox(viewmodel.isMapVisible.getValue())
                viewmodelIsMapVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsMapVisibleGetValue);
            if((dirtyFlags & 0x16L) != 0) {
                // Bits 0x40 and 0x20 record which branch of the icon choice was taken; this method
                // does not read them again.
                if(viewmodelIsMapVisibleUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read safeUnbox(viewmodel.isMapVisible.getValue()) ? R.drawable.ic_list_white : R.drawable.ic_location_white
            viewmodelIsMapVisibleFabIcon = ((viewmodelIsMapVisibleUnboxed) ? (ru.zenlelix.topcontrol.R.drawable.ic_list_white) : (ru.zenlelix.topcontrol.R.drawable.ic_location_white));
                // read !safeUnbox(viewmodel.isMapVisible.getValue())
                viewmodelIsMapVisibleInv = !viewmodelIsMapVisibleUnboxed;
                // read safeUnbox(!safeUnbox(viewmodel.isMapVisible.getValue()))
                viewmodelIsMapVisibleInvUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsMapVisibleInv);
        }

        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes, so it is attached only on a full invalidate.
            this.fabOpenedTasks.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Example: if isMapVisible holds true, the FAB gets ic_list_white, the map container
            // gets true and the pager gets false. If the value is false or null, or the view model
            // is null, safeUnbox yields false, so the icon is ic_location_white and the two
            // booleans swap.
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setSrcVector(this.fabOpenedTasks, viewmodelIsMapVisibleFabIcon);
            this.mapContainer.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelIsMapVisibleUnboxed));
            this.viewPagerOpenedTasks.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelIsMapVisibleInvUnboxed));
        }
        // Mask 0x18 means the toolbar type changed or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

                this.toolbar.setToolbarType(toolbarType);
        }
        // Runs the included toolbar's pending bindings in this same pass.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        ru.zenlelix.topcontrol.ui.opened_tasks.viewmodels.OpenedTasksViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // mViewmodel is read once into a local, so the null check and the call see the same
        // object; a click with no view model does nothing. sourceId is not checked, because only
        // callback id 1 exists.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.onClickedListMapFab();
        }
    }
}
