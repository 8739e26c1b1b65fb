/*
 * Binds an AudioComponentViewModel to an audio layout that includes a component_header. The view
 * model's urls list sets whether the play list is visible, its isReadOnlyLiveData value sets
 * whether the recording start/stop container is visible, and its component is handed to the header
 * binding. Setting the view model, or a change reported by either observed field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags and updates
 * only the views whose mask matches. Invalidation, pending checks, the lifecycle owner and
 * execution are also forwarded to the header binding.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

public class FragmentAudioComponentBindingImpl extends FragmentAudioComponentBinding  {

    /**
     * Describes the single include: component_header sits inside the view at slot 0 and its
     * binding is stored at bindings index 3. The size 7 matches the binding count passed to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id alone, with their bindings slots 4 to 6. They carry no expressions, so the
     * constructor never clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"component_header"},
            new int[] {3},
            new int[] {ru.zenlelix.topcontrol.R.layout.component_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.tv_audio_error, 4);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.track_recording_start_stop, 5);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.track_recording_start_stop_text, 6);
    }
    // views
    @NonNull
    private final ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding mboundView0;

    public FragmentAudioComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array. The views with expressions
        // or the include take slots 0 to 2, the header binding takes slot 3 and the id-only views
        // take slots 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAudioComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is urls and id 1 is
        // isReadOnlyLiveData, as used by the registration calls and by onFieldChange. The casts
        // follow the mapBindings slot order, and a slot holding another view type throws
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views.
        this.llCalendarComponentLayout.setTag(null);
        this.mboundView0 = (ru.zenlelix.topcontrol.databinding.ComponentHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.rvPlayList.setTag(null);
        this.trackRecordingStartStopContainer.setTag(null);
        // Stores this binding on the root view, so looking up the binding for that view returns
        // this instance.
        setRootTag(root);
        // Schedules the first full bind. Until this call mDirtyFlags still holds its all-ones
        // start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone passes every mask in executeBindings
                // (0xd, 0xe and 0xc), so no earlier bit is needed.
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately.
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
        // Pending work in the header counts too, because its bindings are run from this binding's
        // executeBindings.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the view model's returns false, so the caller learns the variable is
        // not held here. A non-null object of another type fails the cast.
        boolean variableSet = true;
        // 4: id of the "viewmodel" variable
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentViewModel Viewmodel) {
        // Only the reference is stored here. Its fields are read, and their observers moved, on
        // the next executeBindings.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 lies in all three masks, so a new view model refreshes the play list, the
            // recording container and the header item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Data binding observes LiveData only while a lifecycle owner is set. Forwarding the owner
        // lets LiveData used inside the header update too, as isReadOnlyLiveData does here.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given when the field was registered. A true result tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUrls((androidx.databinding.ObservableArrayList<ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsReadOnlyLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A notification with fieldId 0 sets bit 0x1, so only the play list visibility (mask 0xd) is
     * redone. Any other fieldId returns false and schedules nothing.
     */
    private boolean onChangeViewmodelUrls(androidx.databinding.ObservableArrayList<ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentItemViewModel> Viewmodel_urls, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A notification with fieldId 0 sets bit 0x2, which only mask 0xe includes, so only the
     * recording container is redone.
     */
    private boolean onChangeViewmodelIsReadOnlyLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel_isReadOnlyLiveData, int fieldId) {
        // 0: the whole object changed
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
            // Reading and clearing under the lock means a change reported while views are being
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelUrlsSize = 0;
        boolean viewmodelIsReadOnlyBoolean = false;
        // Read once, so the whole pass uses the same view model even if setViewmodel runs
        // meanwhile.
        ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentViewModel viewmodel = mViewmodel;
        ru.zenlelix.topcontrol.data.models.task.ComponentItem viewmodelComponentItem = null;
        boolean viewmodelUrlsIsNotEmpty = false;
        androidx.databinding.ObservableArrayList<ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentItemViewModel> viewmodelUrls1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsReadOnlyLiveData = null;
        boolean viewmodelIsReadOnly = false;

        // 0xf is the union of all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is urls 0x1 | viewmodel 0x4 | invalidate 0x8. Example: a urls change alone gives
            // dirtyFlags 0x1, which passes 0xd but fails 0xe and 0xc, so only the play list
            // visibility is reapplied.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.urls
                        viewmodelUrls1 = viewmodel.getUrls();
                    }
                    // Also called with null. This drops the listener on a list from an earlier
                    // view model and attaches one to the current list.
                    updateRegistration(0, viewmodelUrls1);


                    // A null view model or list leaves the size at 0, so viewmodelUrlsIsNotEmpty
                    // is false.
                    if (viewmodelUrls1 != null) {
                        // read viewmodel.urls.size()
                        viewmodelUrlsSize = viewmodelUrls1.size();
                    }


                    // read viewmodel.urls.size() != 0
                    viewmodelUrlsIsNotEmpty = (viewmodelUrlsSize) != (0);
            }
            // 0xe is isReadOnlyLiveData 0x2 | viewmodel 0x4 | invalidate 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isReadOnlyLiveData
                        viewmodelIsReadOnlyLiveData = viewmodel.isReadOnlyLiveData();
                    }
                    updateLiveDataRegistration(1, viewmodelIsReadOnlyLiveData);


                    // safeUnbox turns a null Boolean into false. A missing view model, LiveData or
                    // value therefore makes viewmodelIsReadOnly true.
                    if (viewmodelIsReadOnlyLiveData != null) {
                        // read viewmodel.isReadOnlyLiveData.getValue()
                        viewmodelIsReadOnlyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsReadOnlyLiveData.getValue());
                    }


                    // read !(viewmodel.isReadOnlyLiveData.getValue())
                    viewmodelIsReadOnly = !(viewmodelIsReadOnlyBoolean);
            }
            // 0xc is viewmodel 0x4 | invalidate 0x8. The component is not observed, so a new
            // component is picked up only through setViewmodel or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.component
                        viewmodelComponentItem = viewmodel.getComponent();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes null to the header when the view model is null.
            this.mboundView0.setComponentItem(viewmodelComponentItem);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives true only when the list holds at least one item.
            this.rvPlayList.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelUrlsIsNotEmpty));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives the negated LiveData value. Example: a value of true gives false, and a
            // value of false or null gives true.
            this.trackRecordingStartStopContainer.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelIsReadOnly));
        }
        // Runs the header's pending bindings after its component item has been set in this same
        // pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.urls
        flag 1 (0x2L): viewmodel.isReadOnlyLiveData
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
