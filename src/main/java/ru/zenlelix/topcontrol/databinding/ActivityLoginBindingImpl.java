/*
 * Connects the login screen layout to a LoginViewModel. It pushes the view model's login, password
 * and loading LiveData into two EditTexts and a ProgressBar, writes text typed into those
 * EditTexts back into the same LiveData, and sends four clicks to view-model methods. Setters and
 * LiveData change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates just the views whose bits are set.
 * The included toolbar binding gets the toolbar type, the lifecycle owner and invalidation from
 * this binding, and it is executed at the end of every pass.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The bits of mDirtyFlags are: 0x1 toolbar binding changed, 0x2 loading LiveData, 0x4 password
 * LiveData, 0x8 login LiveData, 0x10 toolbar type, 0x20 view model, 0x40 full rebind. The low four
 * bits are 1 shifted left by the local field id, 0 to 3.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements ru.zenlelix.topcontrol.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty-one binding slots. Slot 0, the root, includes the toolbar layout, and
        // that binding is placed in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {8},
            new int[] {ru.zenlelix.topcontrol.R.layout.toolbar});
        // Views looked up by id fill slots 9 to 20. The views in slots 0 to 7, except the included
        // toolbar in slot 8, are the ones the constructor untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.auth_root, 9);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.auth_container, 10);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.auth_header_icon, 11);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.auth_header_tech_support_text_view, 12);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.auth_header_title_text_view, 13);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.auth_inputs_container, 14);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.auth_login_container, 15);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.auth_password_container, 16);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.auth_forgotten_password_text_view, 17);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.auth_buttons_container, 18);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.auth_register_button_text_view, 19);
        sViewsWithIds.put(ru.zenlelix.topcontrol.R.id.card_container, 20);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    /**
     * This is the root ConstraintLayout from slot 0. In this class it is only untagged in the
     * constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * These listeners are built in the constructor with ids 1 to 4. _internalCallbackOnClick
     * switches on those ids, so the id, not the field name, decides which view-model method a
     * click reaches.
     */
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener authLoginEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the login EditText's text changes. It reads the current text as a String and
        // stores it into the view model's login LiveData, and does nothing when the view model or
        // that LiveData is null. The setValue reaches onChangeViewmodelLogin through the
        // registration made in executeBindings, which sets 0x8 and schedules a pass that writes
        // the value back into the field.
        @Override
        public void onChange() {
            // Inverse of viewmodel.Login.getValue()
            //         is viewmodel.Login.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(authLoginEditText);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel viewmodel = mViewmodel;
            // viewmodel.Login != null
            boolean viewmodelLoginJavaLangObjectNull = false;
            // viewmodel.Login
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLogin = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelLogin = viewmodel.getLogin();

                viewmodelLoginJavaLangObjectNull = (viewmodelLogin) != (null);
                if (viewmodelLoginJavaLangObjectNull) {




                    viewmodelLogin.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener authPasswordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works like the login handler, but for the password EditText and the view model's
        // password LiveData, whose change sets bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewmodel.Password.getValue()
            //         is viewmodel.Password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(authPasswordEditText);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel viewmodel = mViewmodel;
            // viewmodel.Password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;
            // viewmodel.Password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPassword = viewmodel.getPassword();

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    viewmodelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 at
     * once. Every write to it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root to fill the 21-slot array that the private constructor
     * then reads by index.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, which matches onFieldChange cases 0 to 3.
        // Each cast assumes the layout puts that view type at that slot.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[8]
            );
        // Clears the tags the layout used to locate these views, so the views can carry other tags
        // afterwards.
        this.authDemoTextView.setTag(null);
        this.authEsiaTextView.setTag(null);
        this.authLoginEditText.setTag(null);
        this.authPasswordEditText.setTag(null);
        this.authSierTextView.setTag(null);
        this.authSignInTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view, so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 4);
        mCallback25 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 2);
        mCallback26 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 3);
        mCallback24 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass attaches every listener and text watcher and
        // reads every LiveData.
        invalidateAll();
    }

    /**
     * Assigns 0x40 instead of OR-ing it in; every view-updating branch in executeBindings tests a
     * mask containing that bit, so one pass redoes all of them. The toolbar keeps its own flags,
     * so it is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        }
        else if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the type and sets 0x10. executeBindings passes the type to the toolbar only under
     * mask 0x50, which is this bit or a full rebind.
     */
    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in masks 0x62, 0x64 and 0x68, so the next pass re-reads and re-registers all
     * three LiveData from the new view model. With a null view model, the registrations get null
     * and the views get null values.
     */
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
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
            case 1 :
                return onChangeViewmodelLoadingLiveData((ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData) object, fieldId);
            case 2 :
                return onChangeViewmodelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelLogin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; any other id leaves the flags alone. No mask in
     * executeBindings contains 0x1, so this bit only schedules a pass in which executeBindingsOn
     * refreshes the toolbar.
     */
    private boolean onChangeToolbar(ru.zenlelix.topcontrol.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, so only the ProgressBar branch under mask 0x62 re-reads the loading value.
     */
    private boolean onChangeViewmodelLoadingLiveData(ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData ViewmodelLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, so the password branch under mask 0x64 re-reads the value and sets it on the
     * password EditText.
     */
    private boolean onChangeViewmodelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8 for the login branch under mask 0x68.
     */
    private boolean onChangeViewmodelLogin(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLogin, int fieldId) {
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
        // The flags are copied and zeroed in one locked step. A change that arrives while views
        // are being updated therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelLoadingLiveDataGetValue = null;
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType = mToolbarType;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;
        ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLogin = null;
        ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData viewmodelLoadingLiveData = null;
        java.lang.String viewmodelPasswordGetValue = null;
        java.lang.String viewmodelLoginGetValue = null;

        // 0x7e is every bit except 0x1, so a toolbar-only change skips all view-model reads.
        if ((dirtyFlags & 0x7eL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.LoadingLiveData
                        viewmodelLoadingLiveData = viewmodel.getLoadingLiveData();
                    }
                    // The registration runs even when the LiveData is null, so local field 1
                    // always follows the current view model's object. This id must match case 1 in
                    // onFieldChange.
                    updateLiveDataRegistration(1, viewmodelLoadingLiveData);


                    if (viewmodelLoadingLiveData != null) {
                        // read viewmodel.LoadingLiveData.getValue()
                        viewmodelLoadingLiveDataGetValue = viewmodelLoadingLiveData.getValue();
                    }
            }
            // Mask 0x64 is the password bit, the view-model bit or a full rebind. Registration id
            // 2 matches case 2 in onFieldChange.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.Password
                        viewmodelPassword = viewmodel.getPassword();
                    }
                    updateLiveDataRegistration(2, viewmodelPassword);


                    if (viewmodelPassword != null) {
                        // read viewmodel.Password.getValue()
                        viewmodelPasswordGetValue = viewmodelPassword.getValue();
                    }
            }
            // Mask 0x68 is the login bit, the view-model bit or a full rebind. Registration id 3
            // matches case 3 in onFieldChange.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.Login
                        viewmodelLogin = viewmodel.getLogin();
                    }
                    updateLiveDataRegistration(3, viewmodelLogin);


                    if (viewmodelLogin != null) {
                        // read viewmodel.Login.getValue()
                        viewmodelLoginGetValue = viewmodelLogin.getValue();
                    }
            }
        }
        // Click listeners and inverse text watchers are attached only on a full rebind. They read
        // mViewmodel when an event fires, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.authDemoTextView.setOnClickListener(mCallback27);
            this.authEsiaTextView.setOnClickListener(mCallback25);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authLoginEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, authLoginEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, authPasswordEditTextandroidTextAttrChanged);
            this.authSierTextView.setOnClickListener(mCallback26);
            this.authSignInTextView.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authLoginEditText, viewmodelLoginGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authPasswordEditText, viewmodelPasswordGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // safeUnbox turns a null loading value into false before it is converted to a
            // visibility.
            this.mboundView3.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoadingLiveDataGetValue)));
        }
        if ((dirtyFlags & 0x50L) != 0) {
                toolbar.setToolbarType(ToolbarType);
        }
        // Runs the toolbar's pending bindings in the same pass, after any new type has been set on
        // it.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onClickedLogin();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onClickedEsia();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onClickedSier();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onClickedDemo();
                }
                break;
            }
        }
    }
}
