/*
 * Binds fragment_settings, keeping the switch and the view model's onlyWifiDownload LiveData in
 * two-way sync and pushing the ToolbarType into the included toolbar. Setters, the LiveData
 * observer and the toolbar callback set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings takes and clears those bits and reapplies only the affected parts. A
 * user toggle travels back through wifiSettingsSwitchandroidCheckedAttrChanged, which writes the
 * switch state into the LiveData; that write sets bit 0x1 and causes the switch to be set again.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root layout, 1 the switch, 2 the included toolbar, and 3 and 4 the
        // two buttons found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar include sits under the view in slot 0 and is stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {ru.zenlelix.topcontrol.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The switch is not in this map, so it reaches slot 1 through its binding tag, which the
        // constructor then clears.
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.settings_delete_files_btn, 3);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.btn_send_logs, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 is the onlyWifiDownload LiveData and slot 1 the toolbar,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[2]
            , (android.widget.Switch) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wifiSettingsSwitch.setTag(null);
        setRootTag(root);
        // Together with the all-ones initial flags, this makes the first pass apply every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which every mask in executeBindings includes, so the next pass
                // reapplies the switch state, the toolbar type and the switch listener.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id other than 4 or 6.
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.knd.ui.settings.viewmodels.SettingsViewModel) variable);
        }
        else if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.knd.ui.settings.viewmodels.SettingsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read onlyWifiDownload from the new view model and
            // re-register its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            // Bit 0x8 makes the next pass push the new type into the toolbar.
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whichever LiveData updateLiveDataRegistration last registered, so
                // its value changes arrive here.
                return onChangeViewmodelOnlyWifiDownload((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelOnlyWifiDownload(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelOnlyWifiDownload, int fieldId) {
        // Field id 0 means the observed value itself changed; returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ru.zenlelix.topcontrol.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Taking and resetting the flags under the lock keeps bits set concurrently for the
            // following pass.
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.knd.ui.settings.viewmodels.SettingsViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelOnlyWifiDownload = null;
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;
        boolean viewmodelOnlyWifiDownloadGetValue = false;

        // 0x15 is 0x1 | 0x4 | 0x10. A new LiveData value gives flags 0x1, and 0x1 & 0x15 = 0x1, so
        // the value is re-read. A toolbar type change alone (0x8) skips this block.
        if ((dirtyFlags & 0x15L) != 0) {



                // With no view model the LiveData stays null, and the switch falls back to
                // unchecked.
                if (viewmodel != null) {
                    // read viewmodel.onlyWifiDownload
                    viewmodelOnlyWifiDownload = viewmodel.getOnlyWifiDownload();
                }
                // Points local field 0 at the current LiveData, null included, so its later
                // changes reach onFieldChange case 0; LiveData observation depends on the
                // lifecycle owner set through setLifecycleOwner.
                updateLiveDataRegistration(0, viewmodelOnlyWifiDownload);


                // read viewmodel.onlyWifiDownload.getValue(), null counts as false
                viewmodelOnlyWifiDownloadGetValue = ViewDataBinding.safeUnbox(viewmodelOnlyWifiDownload != null ? viewmodelOnlyWifiDownload.getValue() : null);
        }
        // 0x18 is 0x8 | 0x10, so the type is pushed only after setToolbarType or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setToolbarType(toolbarType);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The library adapter leaves the switch alone when it already shows this value, which
            // ends the round trip started by the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.wifiSettingsSwitch, viewmodelOnlyWifiDownloadGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind, so the change listener is installed once rather than
            // on every pass; the plain OnCheckedChangeListener slot stays null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.wifiSettingsSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, wifiSettingsSwitchandroidCheckedAttrChanged);
        }
        // Flushes the toolbar's pending bindings after its type may have been set above.
        executeBindingsOn(toolbar);
    }
    /**
     * Runs when the switch's checked state changes and copies that state into
     * viewmodel.onlyWifiDownload, doing nothing if either is null.
     */
    private androidx.databinding.InverseBindingListener wifiSettingsSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.onlyWifiDownload.getValue()
            //         is viewmodel.onlyWifiDownload.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = wifiSettingsSwitch.isChecked();
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            ru.zenlelix.topcontrol.knd.ui.settings.viewmodels.SettingsViewModel viewmodel = mViewmodel;
            // viewmodel.onlyWifiDownload.getValue()
            boolean viewmodelOnlyWifiDownloadGetValue = false;
            // viewmodel.onlyWifiDownload != null
            boolean viewmodelOnlyWifiDownloadJavaLangObjectNull = false;
            // viewmodel.onlyWifiDownload
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelOnlyWifiDownload = null;



            // Reads the field once into a local, so a concurrent setViewmodel cannot swap it
            // between the check and the use.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelOnlyWifiDownload = viewmodel.getOnlyWifiDownload();

                viewmodelOnlyWifiDownloadJavaLangObjectNull = (viewmodelOnlyWifiDownload) != (null);
                if (viewmodelOnlyWifiDownloadJavaLangObjectNull) {




                    // The new value comes back through onFieldChange case 0, and the next pass
                    // sets the switch to the state it already shows.
                    viewmodelOnlyWifiDownload.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags: 0x1 viewmodel.onlyWifiDownload, 0x2 toolbar, 0x4 viewmodel, 0x8 toolbarType, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
