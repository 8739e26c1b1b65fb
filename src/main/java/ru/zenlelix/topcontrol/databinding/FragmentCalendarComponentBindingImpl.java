/*
 * Binds the calendar component layout to a CalendarComponentViewModel. It shows the view model's
 * date text, toggles the calendar button from the read-only LiveData and passes the component item
 * down to the included header binding. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind; executeBindings later takes a snapshot of those bits and updates just the
 * views whose inputs changed. Bit 0x1 marks a read-only change, 0x2 a date change, 0x4 a new view
 * model and 0x8 a full refresh. The header's own pending bindings run at the end of each pass.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.task.ComponentItem;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.CalendarComponentViewModel;
import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

public class FragmentCalendarComponentBindingImpl extends FragmentCalendarComponentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots: 0 is the root layout, 1 the time text, 2 the calendar button, 3 the
        // included header binding and 4 the text input layout found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"component_header"}, new int[]{3}, new int[]{R.layout.component_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.int_component_til, 4);
    }

    // views
    @NonNull
    private final ComponentHeaderBinding componentHeader;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1;

    public FragmentCalendarComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentCalendarComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, which are the two LiveData
        // objects registered in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 2
                , (ImageView) bindings[2]
                , (TextInputLayout) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Clears the tags that were used to map these views into the bindings array.
        this.calendarButton.setTag(null);
        this.llCalendarComponentLayout.setTag(null);
        this.componentHeader = (ComponentHeaderBinding) bindings[3];
        // Registers the included header binding with this one as its container.
        setContainedBinding(this.componentHeader);
        this.tvCalendarComponentTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies inside every mask used by executeBindings (0xd, 0xe and 0xc), so the
            // next pass rewrites all three bound values.
            mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately.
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
        // Even when this binding is clean, it still reports pending work while the included header
        // has changes it has not applied.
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
            setViewmodel((CalendarComponentViewModel) variable);
        } else {
            // An unknown id is reported back as false instead of throwing, so the caller can tell
            // that the variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable CalendarComponentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x4 falls in all three masks, so swapping the view model re-reads the read-only
            // flag, the date and the component, and moves both LiveData registrations to the new
            // objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the header observes its LiveData under the same lifecycle as this
        // binding.
        componentHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the read-only
        // LiveData and 1 for the date LiveData. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelIsReadOnlyLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewmodelLiveDate((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelIsReadOnlyLiveData(MutableLiveData<Boolean> viewmodelIsReadOnlyLiveData, int fieldId) {
        // A fieldId of 0 means the whole value changed, which is how a LiveData update arrives;
        // returning true tells ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelLiveDate(MutableLiveData<String> viewmodelLiveDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags inside one lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalendarComponentViewModel viewmodel = mViewmodel;
        String viewmodelLiveDateGetValue = null;
        MutableLiveData<String> viewmodelLiveDate = null;
        ComponentItem viewmodelComponent = null;
        boolean viewmodelIsReadOnlyGetValue = false;
        MutableLiveData<Boolean> viewmodelIsReadOnlyLiveData = null;

        // Example: a date update alone leaves 0x2. Both 0x2 & 0xd and 0x2 & 0xc are 0, while 0x2 &
        // 0xe is 2, so only the time text is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    // With no view model, or with a null value, safeUnbox yields false and the
                    // inverted flag becomes true.
                    if (viewmodel != null) {
                        // read viewmodel.isReadOnlyLiveData
                        viewmodelIsReadOnlyLiveData = viewmodel.isReadOnlyLiveData();
                    }
                    // When there is no view model, null is registered in slot 0, which drops the
                    // observer on the previous LiveData.
                    updateLiveDataRegistration(0, viewmodelIsReadOnlyLiveData);
                    // the calendar button is shown only while the component is editable
                    viewmodelIsReadOnlyGetValue = !ViewDataBinding.safeUnbox(viewmodelIsReadOnlyLiveData != null
                            ? viewmodelIsReadOnlyLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.liveDate
                        viewmodelLiveDate = viewmodel.getLiveDate();
                    }
                // As with slot 0, registering null releases the observer on an old date LiveData.
                updateLiveDataRegistration(1, viewmodelLiveDate);

                // A null LiveData or a null value leaves the text null.
                if (viewmodelLiveDate != null) {
                    // read viewmodel.liveDate.getValue
                    viewmodelLiveDateGetValue = viewmodelLiveDate.getValue();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.component
                        viewmodelComponent = viewmodel.getComponent();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Reached only on a read-only change, a new view model or a full refresh (mask 0xd),
            // and it passes the inverted read-only flag.
            this.calendarButton.setVisibility(DataBinderKt.convertBooleanToVisibility(viewmodelIsReadOnlyGetValue));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The component item is read directly and not observed, so it refreshes only on a new
            // view model or a full refresh (mask 0xc).
            this.componentHeader.setComponentItem(viewmodelComponent);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.tvCalendarComponentTime, viewmodelLiveDateGetValue);
        }
        // Runs after the header's component item is set above, so the header shows the new item in
        // this same pass.
        executeBindingsOn(componentHeader);
    }
}
