/*
 * Connects the rejection-reason dialog layout to RejectionReasonViewModel: it finds the dialog's
 * views, observes five LiveData values from the view model, and copies their values into those
 * views. Each source of change sets one bit in mDirtyFlags: bits 0x1 to 0x10 stand for the five
 * LiveData, 0x20 for a new view model, and 0x40 for a full refresh. executeBindings takes and
 * clears those bits under the object lock, re-reads only the LiveData whose masks match, and
 * updates only the affected views. The comment field is two-way, so a text listener writes what
 * the user types back into commentLiveData. The constructor finishes with invalidateAll, so the
 * first pass after construction updates every view and installs that listener.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRejectionReasonDialogBindingImpl extends FragmentRejectionReasonDialogBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 0 to 6 are the tagged views that mapBindings locates, and these four views found by id
     * fill slots 7 to 10; the constructor reads all eleven slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 7 matches the constructor, which passes bindings[7] as tvTitle.
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.tv_title, 7);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.rl_holder, 8);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.btn_cancel, 9);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.divider, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows its visibility driven by loadingLiveData through convertBooleanToVisibility, while rv
     * receives the inverted value, so the two always get opposite inputs.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCommentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etComment's text changes; if either the view model or its commentLiveData is
        // null, the typed text is dropped without any error.
        @Override
        public void onChange() {
            // Inverse of viewmodel.commentLiveData.toString()
            //         is viewmodel.commentLiveData.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etComment);
            // viewmodel != null, then viewmodel.commentLiveData != null
            boolean viewmodelCommentLiveDataJavaLangObjectNull = false;
            // viewmodel
            ru.zenlelix.topcontrol.ui.rejection_reason_dialog.viewmodels.RejectionReasonViewModel viewmodel = mViewmodel;
            // viewmodel.commentLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCommentLiveData1 = null;



            // The same boolean is reused for both null checks, first on the view model and then on
            // its LiveData.
            viewmodelCommentLiveDataJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelCommentLiveDataJavaLangObjectNull) {


                // The LiveData is fetched fresh on each change, so the listener writes into
                // whichever view model is set at that moment.
                viewmodelCommentLiveData1 = viewmodel.getCommentLiveData();

                viewmodelCommentLiveDataJavaLangObjectNull = (viewmodelCommentLiveData1) != (null);
                if (viewmodelCommentLiveDataJavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread; the new value
                    // also sets bit 0x4 through the observer, so the next pass writes the same
                    // string back into etComment.
                    viewmodelCommentLiveData1.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Eleven is the total slot count: 0 to 6 from tags and 7 to 10 from sViewsWithIds.
     */
    public FragmentRejectionReasonDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRejectionReasonDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching ids 0 to 4 in onFieldChange;
        // the slot-to-field mapping is 9 btnCancel, 6 btnOk, 10 divider, 5 etComment, 8 rlHolder,
        // 3 rv, 1 tvChoose, 2 tvEmptyList and 7 tvTitle.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free once the
        // lookup is done.
        this.btnOk.setTag(null);
        this.etComment.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rv.setTag(null);
        this.tvChoose.setTag(null);
        this.tvEmptyList.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can
        // return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them, replacing the all-ones starting value;
                // 0x40 is part of every mask in executeBindings, so every view is refreshed and
                // the text listener is installed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit at all, including one from a LiveData change that has not yet been bound, counts
        // as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 4, the view model, applies to this layout; any other id returns false
        // so the caller knows the variable was ignored.
        boolean variableSet = true;
        // 4 is the id of the viewmodel variable
        if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.rejection_reason_dialog.viewmodels.RejectionReasonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.rejection_reason_dialog.viewmodels.RejectionReasonViewModel Viewmodel) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20 is part of all five LiveData masks, so a new view model re-reads and
            // re-registers every LiveData but does not reinstall the text listener, which needs
            // 0x40.
            mDirtyFlags |= 0x20L;
        }
        // Id 4 here is the bindable variable id; it is a separate numbering from local LiveData
        // slot 4, which is inProgressLiveData.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; returning true
        // marks the binding dirty so a rebind follows, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNoReasonsLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelReasonTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelCommentLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelLoadingLiveData((ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData) object, fieldId);
            case 4 :
                return onChangeViewmodelInProgressLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNoReasonsLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelNoReasonsLiveData, int fieldId) {
        // Only fieldId 0 sets the bit; any other value returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelReasonTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelReasonTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCommentLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCommentLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * LoadingLiveData is handled exactly like the MutableLiveData slots and sets bit 0x8.
     */
    private boolean onChangeViewmodelLoadingLiveData(ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData ViewmodelLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which only the btnOk enabled state depends on.
     */
    private boolean onChangeViewmodelInProgressLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelInProgressLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, false and null, are what the views receive whenever the view model or
        // the corresponding LiveData is missing.
        boolean viewmodelNoReasonsLiveDataGetValue = false;
        java.lang.String viewmodelReasonTitleLiveDataGetValue = null;
        java.lang.String viewmodelCommentLiveDataGetValue = null;
        boolean viewmodelLoadingLiveDataGetValue = false;
        boolean viewmodelLoadingLiveDataGetValueInverted = false;
        boolean viewmodelInProgressLiveDataGetValueInverted = false;
        ru.zenlelix.topcontrol.ui.rejection_reason_dialog.viewmodels.RejectionReasonViewModel viewmodel = mViewmodel;

        // 0x7f covers all seven bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines noReasons (0x1), a new view model (0x20) and full refresh (0x40); for
            // example, flags 0x20 pass this test and the test at 764, while flags 0x2 pass
            // neither.
            if ((dirtyFlags & 0x61L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNoReasonsLiveData = null;

                    if (viewmodel != null) {
                        // read viewmodel.noReasonsLiveData
                        viewmodelNoReasonsLiveData = viewmodel.getNoReasonsLiveData();
                    }
                    // Replaces whatever was observed in slot 0 with this LiveData, or stops
                    // observing that slot when the value is null.
                    updateLiveDataRegistration(0, viewmodelNoReasonsLiveData);


                    // read viewmodel.noReasonsLiveData.getValue()
                    viewmodelNoReasonsLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewmodelNoReasonsLiveData != null ? viewmodelNoReasonsLiveData.getValue() : null);
            }
            // 0x62 is the reason title bit 0x2 together with 0x20 and 0x40.
            if ((dirtyFlags & 0x62L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelReasonTitleLiveData = null;

                    if (viewmodel != null) {
                        // read viewmodel.reasonTitleLiveData
                        viewmodelReasonTitleLiveData = viewmodel.getReasonTitleLiveData();
                    }
                    updateLiveDataRegistration(1, viewmodelReasonTitleLiveData);


                    // When the LiveData is missing, the title stays null and tvChoose is given
                    // null text.
                    if (viewmodelReasonTitleLiveData != null) {
                        // read viewmodel.reasonTitleLiveData.getValue()
                        viewmodelReasonTitleLiveDataGetValue = viewmodelReasonTitleLiveData.getValue();
                    }
            }
            // 0x64 is the comment bit 0x4 together with 0x20 and 0x40.
            if ((dirtyFlags & 0x64L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCommentLiveData = null;

                    if (viewmodel != null) {
                        // read viewmodel.commentLiveData
                        viewmodelCommentLiveData = viewmodel.getCommentLiveData();
                    }
                    updateLiveDataRegistration(2, viewmodelCommentLiveData);


                    if (viewmodelCommentLiveData != null) {
                        // read viewmodel.commentLiveData.getValue()
                        viewmodelCommentLiveDataGetValue = viewmodelCommentLiveData.getValue();
                    }
            }
            // 0x68 is the loading bit 0x8 together with 0x20 and 0x40; both the value and its
            // inverse are computed for the two views updated at 755.
            if ((dirtyFlags & 0x68L) != 0) {
                    ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData viewmodelLoadingLiveData = null;

                    if (viewmodel != null) {
                        // read viewmodel.loadingLiveData
                        viewmodelLoadingLiveData = viewmodel.getLoadingLiveData();
                    }
                    updateLiveDataRegistration(3, viewmodelLoadingLiveData);


                    // read viewmodel.loadingLiveData.getValue()
                    viewmodelLoadingLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewmodelLoadingLiveData != null ? viewmodelLoadingLiveData.getValue() : null);
                    // read !(viewmodel.loadingLiveData.getValue())
                    viewmodelLoadingLiveDataGetValueInverted = !(viewmodelLoadingLiveDataGetValue);
            }
            // safeUnbox maps a null Boolean to false, so after inversion a missing inProgress
            // value yields true.
            if ((dirtyFlags & 0x70L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelInProgressLiveData = null;

                    if (viewmodel != null) {
                        // read viewmodel.inProgressLiveData
                        viewmodelInProgressLiveData = viewmodel.getInProgressLiveData();
                    }
                    updateLiveDataRegistration(4, viewmodelInProgressLiveData);


                    // read !(viewmodel.inProgressLiveData.getValue())
                    viewmodelInProgressLiveDataGetValueInverted = !androidx.databinding.ViewDataBinding.safeUnbox(
                        viewmodelInProgressLiveData != null ? viewmodelInProgressLiveData.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x70L) != 0) {

            // For example, inProgress true disables the button, while false or null enables it.
            this.btnOk.setEnabled(viewmodelInProgressLiveDataGetValueInverted);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Writes the view model's comment into the field; an echo of the user's own typing
            // comes back through this same call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etComment, viewmodelCommentLiveDataGetValue);
        }
        // The listener is installed only on a full refresh, so replacing the view model keeps the
        // existing listener, which already reads mViewmodel on every change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etComment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCommentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The holder and the list get opposite booleans, so the same loading value drives both
            // of them at once.
            this.mboundView4.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelLoadingLiveDataGetValue));
            this.rv.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelLoadingLiveDataGetValueInverted));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // tvChoose shows the reason title, or null text when the view model or its LiveData is
            // absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChoose, viewmodelReasonTitleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // With no view model, safeUnbox gives false, and tvEmptyList receives whatever
            // visibility convertBooleanToVisibility returns for false.
            this.tvEmptyList.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelNoReasonsLiveDataGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.noReasonsLiveData
        flag 1 (0x2L): viewmodel.reasonTitleLiveData
        flag 2 (0x4L): viewmodel.commentLiveData
        flag 3 (0x8L): viewmodel.loadingLiveData
        flag 4 (0x10L): viewmodel.inProgressLiveData
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
    flag mapping end*/
}
