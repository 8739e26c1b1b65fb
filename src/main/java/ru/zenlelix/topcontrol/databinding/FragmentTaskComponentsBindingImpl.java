/*
 * Binds a layout that shows one task question at a time to a TaskProgressViewModel and a
 * ToolbarType. It fills in the question title and description, switches between the progress bar
 * and the next-question button by loading state, and wires three click targets for moving between
 * questions. Setters and LiveData change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes those bits under the lock, re-reads only the values whose
 * bits are set, renews LiveData observation and writes the views. The included toolbar binding is
 * invalidated, checked, given the lifecycle owner and executed along with this one.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenlelix.topcontrol.utils.binding.DataBinderKt;

public class FragmentTaskComponentsBindingImpl extends FragmentTaskComponentsBinding implements ru.zenlelix.topcontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the root view in slot 0 includes the toolbar layout, and that its binding
        // goes in slot 8 of the 13-slot array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {8},
            new int[] {ru.zenlelix.topcontrol.R.layout.toolbar});
        // Views that have ids but no binding expressions are mapped to slots 9 to 12, so the
        // superclass constructor gets them as plain view fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.view_components_controls, 9);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.text_view_list_debug, 10);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.sv_container, 11);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.component_container, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The slot-7 text view shows the question description and is shown or hidden by whether that
     * text is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: mCallback8 is
     * 1, mCallback9 is 2 and mCallback10 is 3, so the field names do not follow id order.
     */
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks the root and places each view into a 13-slot array using sIncludes and
     * sViewsWithIds, then the private constructor unpacks that array.
     */
    public FragmentTaskComponentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTaskComponentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange; the casts hand array slots to the
        // superclass fields in its parameter order.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Clears the tag of each bound view once mapBindings has used it to locate that view.
        this.imageViewLeftArrow.setTag(null);
        this.imageViewRightArrow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.nextQuestionButton.setTag(null);
        this.nextQuestionLayout.setTag(null);
        this.progressbar.setTag(null);
        this.textViewListHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 1);
        mCallback10 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 3);
        mCallback9 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass writes every view and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone refreshes everything, because every mask tested in
                // executeBindings (0x6d, 0x61, 0x64, 0x68, 0x50 and the 0x40 listener check)
                // includes it; the assignment also replaces any bits already set.
                mDirtyFlags = 0x40L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work pending in either this binding or the included toolbar counts, and the flags are
        // read under the same lock the setters write them under.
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
        // Ids 6 and 4 are the same numbers passed to notifyPropertyChanged for toolbarType and
        // viewmodel; any other id returns false and changes nothing.
        if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        }
        else if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            // Only bit 0x10 is set, so the next pass reaches just the 0x50 block that pushes the
            // type into the toolbar, and the viewmodel values are not re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20 is in the 0x61, 0x64 and 0x68 masks, so replacing the viewmodel re-reads
            // all three LiveData, moves their observation to the new instances and rewrites their
            // views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the toolbar's own LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered in: 0 for description, 1 for
        // toolbar, 2 for title and 3 for loading. Returning true tells the base class a rebind is
        // needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCurrentQuestionDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelCurrentQuestionTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelLoadingLiveData((ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentQuestionDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCurrentQuestionDescription, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets the dirty bit; any other field id
        // returns false and triggers nothing, and the three handlers below follow the same rule.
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
    private boolean onChangeViewmodelCurrentQuestionTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCurrentQuestionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLoadingLiveData(ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData ViewmodelLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCurrentQuestionDescription = null;
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;
        java.lang.String viewmodelCurrentQuestionDescriptionGetValue = null;
        java.lang.String viewmodelCurrentQuestionTitleGetValue = null;
        java.lang.Boolean viewmodelLoadingLiveDataNotViewmodelLoadingLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCurrentQuestionTitle = null;
        boolean viewmodelCurrentQuestionDescriptionIsEmpty = false;
        boolean notViewmodelCurrentQuestionDescriptionIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingLiveDataNotViewmodelLoadingLiveDataGetValue = false;
        ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel viewmodel = mViewmodel;
        ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData viewmodelLoadingLiveData = null;
        java.lang.Boolean viewmodelLoadingLiveDataNotViewmodelLoadingLiveDataGetValue1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingLiveDataNotViewmodelLoadingLiveDataGetValue1 = false;

        // 0x6d covers every bit that feeds a computed value; when none of them is set, the reads
        // are skipped and the locals keep their null or false defaults.
        if ((dirtyFlags & 0x6dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentQuestionDescription
                        viewmodelCurrentQuestionDescription = viewmodel.getCurrentQuestionDescription();
                    }
                    // Points slot 0 at the current LiveData, or at none when the viewmodel is
                    // null, so later changes reach onFieldChange from the right source.
                    updateLiveDataRegistration(0, viewmodelCurrentQuestionDescription);


                    // A null LiveData or null value leaves isEmpty false, so the not-empty flag
                    // ends up true.
                    if (viewmodelCurrentQuestionDescription != null) {
                        // read viewmodel.currentQuestionDescription.getValue()
                        viewmodelCurrentQuestionDescriptionGetValue = viewmodelCurrentQuestionDescription.getValue();
                    }


                    // read viewmodel.currentQuestionDescription.getValue().isEmpty()
                    viewmodelCurrentQuestionDescriptionIsEmpty = (viewmodelCurrentQuestionDescriptionGetValue) != null ? viewmodelCurrentQuestionDescriptionGetValue.isEmpty() : false;
                    // read !viewmodel.currentQuestionDescription.getValue().isEmpty()
                    notViewmodelCurrentQuestionDescriptionIsEmpty = !viewmodelCurrentQuestionDescriptionIsEmpty;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentQuestionTitle
                        viewmodelCurrentQuestionTitle = viewmodel.getCurrentQuestionTitle();
                    }
                    // Slot 2 follows the title LiveData in the same way slot 0 follows the
                    // description.
                    updateLiveDataRegistration(2, viewmodelCurrentQuestionTitle);


                    if (viewmodelCurrentQuestionTitle != null) {
                        // read viewmodel.currentQuestionTitle.getValue()
                        viewmodelCurrentQuestionTitleGetValue = viewmodelCurrentQuestionTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.loadingLiveData
                        viewmodelLoadingLiveData = viewmodel.getLoadingLiveData();
                    }
                    // Slot 3 follows the loading LiveData. safeUnbox then turns a null value into
                    // false, so having no data counts as not loading.
                    updateLiveDataRegistration(3, viewmodelLoadingLiveData);


                    if (viewmodelLoadingLiveData != null) {
                        // read viewmodel.loadingLiveData.getValue()
                        viewmodelLoadingLiveDataNotViewmodelLoadingLiveDataGetValue = viewmodelLoadingLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.loadingLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingLiveDataNotViewmodelLoadingLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoadingLiveDataNotViewmodelLoadingLiveDataGetValue);


                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.loadingLiveData.getValue()))
                    viewmodelLoadingLiveDataNotViewmodelLoadingLiveDataGetValue1 = !(androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingLiveDataNotViewmodelLoadingLiveDataGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(!(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.loadingLiveData.getValue())))
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingLiveDataNotViewmodelLoadingLiveDataGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoadingLiveDataNotViewmodelLoadingLiveDataGetValue1);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full invalidation (bit 0x40); they read mViewmodel
            // at click time, so a later viewmodel change needs no re-attach.
            this.imageViewLeftArrow.setOnClickListener(mCallback8);
            this.imageViewRightArrow.setOnClickListener(mCallback9);
            this.nextQuestionLayout.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewmodelCurrentQuestionDescriptionGetValue);
            // A description of "Q1" passes true, an empty one gives isEmpty true and passes false,
            // and null passes true.
            this.mboundView7.setVisibility(DataBinderKt.convertBooleanToVisibility(notViewmodelCurrentQuestionDescriptionIsEmpty));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // nextQuestionButton gets the negated loading flag and progressbar gets the flag
            // itself: a loading value of true passes false and true, and null passes true and
            // false.
            this.nextQuestionButton.setVisibility(DataBinderKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingLiveDataNotViewmodelLoadingLiveDataGetValue1));
            this.progressbar.setVisibility(DataBinderKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingLiveDataNotViewmodelLoadingLiveDataGetValue));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null title, including the case of no viewmodel, is passed on to the text adapter
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewListHeader, viewmodelCurrentQuestionTitleGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Runs when toolbarType changed or on full invalidation, and a null type is passed on
            // as is.
            this.toolbar.setToolbarType(toolbarType);
        }
        // Runs the included toolbar's pending bindings after its type has been set above, so it
        // renders with the current type.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // mViewmodel is read once into a local so that a concurrent setViewmodel cannot null it
        // between the check and the call; with no viewmodel, every click does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        switch(sourceId) {
            // Source 1, the left arrow, goes back; sources 2 (right arrow) and 3 (next-question
            // layout) both advance; any other id has no effect.
            case 1: {
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.goPreviousQuestion();
                }
                break;
            }
            case 2: {
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.goNextQuestion();
                }
                break;
            }
            case 3: {
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.goNextQuestion();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.currentQuestionDescription
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewmodel.currentQuestionTitle
        flag 3 (0x8L): viewmodel.loadingLiveData
        flag 4 (0x10L): toolbarType
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
    flag mapping end*/
}
