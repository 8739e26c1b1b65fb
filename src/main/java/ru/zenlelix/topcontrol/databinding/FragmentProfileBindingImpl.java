/*
 * Connects a profile-editing layout to a ProfileViewModel. The views are looked up once, the view
 * model's LiveData fields are observed, and their values are copied into eight text fields, a
 * photo, a tracking switch, the work map views and the visibility of buttons and a progress bar.
 * Each observed source has its own bit in mDirtyFlags: change callbacks set bits, and
 * executeBindings takes and clears the whole word, then rewrites only the views whose masks
 * overlap the bits that were set. The text fields also flow back, since text watchers push edited
 * text into the matching MutableLiveData. Three buttons send clicks through numbered callbacks to
 * view model actions, and the included toolbar binding is invalidated, given a lifecycle owner and
 * executed together with this one.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenlelix.topcontrol.R;

/**
 * Implements the click Listener so the numbered OnClickListener objects made in the constructor
 * can call back into _internalCallbackOnClick, each passing its own source id.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements ru.zenlelix.topcontrol.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout, the toolbar. It is nested under the view in slot 0, the
     * root, and its binding is stored in slot 17 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots 18 through 47 for views that mapBindings finds by id. The views
     * the binding writes to are located separately, and their tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 48 is the highest slot index, 47, plus one. It must equal the 48 passed to
        // mapBindings in the public constructor, or slot lookups would not line up.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(48);
        // The arguments say that under slot 0 the include named toolbar goes to slot 17 and is
        // inflated from R.layout.toolbar. The three arrays are parallel, so they must stay the
        // same length.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {17},
            new int[] {R.layout.toolbar});
        // Every slot put here is handed to the superclass as a typed field. Changing a slot number
        // means changing the matching cast index in the private constructor too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_coordinator_layout, 18);
        sViewsWithIds.put(R.id.profile_appbar, 19);
        sViewsWithIds.put(R.id.profile_collapsing_toolbar, 20);
        // The user icon in slot 21 is only looked up. The photo the binding loads goes to a
        // different ImageView, which receives setImageUrl in executeBindings.
        sViewsWithIds.put(R.id.profile_userIcon, 21);
        sViewsWithIds.put(R.id.profile_userName_inputLayout, 22);
        sViewsWithIds.put(R.id.profile_userSurnameIcon, 23);
        sViewsWithIds.put(R.id.profile_userSurname_inputLayout, 24);
        sViewsWithIds.put(R.id.profile_userPatronymicIcon, 25);
        sViewsWithIds.put(R.id.profile_userPatronymic_inputLayout, 26);
        sViewsWithIds.put(R.id.profile_emailIcon, 27);
        sViewsWithIds.put(R.id.profile_userEmail_inputLayout, 28);
        sViewsWithIds.put(R.id.profile_userSNILS, 29);
        sViewsWithIds.put(R.id.profile_userSNILS_inputLayout, 30);
        // The organisation and status spinners, in slots 32 and 34, and their titles are only
        // looked up here. No binding expression in this class writes to them.
        sViewsWithIds.put(R.id.tv_profile_org_title, 31);
        sViewsWithIds.put(R.id.sp_profile_org, 32);
        sViewsWithIds.put(R.id.tv_profile_status_title, 33);
        sViewsWithIds.put(R.id.sp_profile_status, 34);
        sViewsWithIds.put(R.id.profile_postIcon, 35);
        sViewsWithIds.put(R.id.profile_userPost_inputLayout, 36);
        sViewsWithIds.put(R.id.profile_home_address_icon, 37);
        sViewsWithIds.put(R.id.profile_user_home_address_inputLayout, 38);
        // The home map container in slot 39 and the work container in slot 44 are both cast to
        // FrameLayout in the private constructor, so the layout must keep that view type for them.
        sViewsWithIds.put(R.id.llProfileMapContainer, 39);
        // The home map view in slot 40 is only located. Unlike the work map, its clickability and
        // focusability are not bound to any view model value.
        sViewsWithIds.put(R.id.map_view_home, 40);
        // The home overlay in slot 41 is likewise not bound. Only the work overlay has its
        // clickable and focusable state driven by isWorkEnabled.
        sViewsWithIds.put(R.id.profile_map_overlay, 41);
        sViewsWithIds.put(R.id.profile_work_address_icon, 42);
        sViewsWithIds.put(R.id.profile_user_work_address_inputLayout, 43);
        sViewsWithIds.put(R.id.llProfileMapContainerWork, 44);
        sViewsWithIds.put(R.id.profile_userPlace_header, 45);
        sViewsWithIds.put(R.id.profile_userPlace_addButton, 46);
        // The recycler view takes slot 47, the highest index. Adding a view after it means raising
        // 48 both in the static block and in the mapBindings call.
        sViewsWithIds.put(R.id.profile_userPlace_recyclerView, 47);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Created with source id 2 and attached to btnProfileChangePassword, so its clicks reach
     * onChangePasswordClick. The id-3 callback is attached to profileButtonUpdateProfile and
     * reaches updateProfileClicked.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Created with source id 1 and attached to profileButtonMakePhoto, so its clicks reach
     * onClickedTakePhoto on the current view model.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher that executeBindings attaches to the email field. It reads
        // the current text as a String and stores it in emailLiveData. If the view model or its
        // LiveData is null, the edit is dropped and nothing else changes.
        @Override
        public void onChange() {
            // Inverse of viewmodel.emailLiveData.getValue()
            //         is viewmodel.getEmailLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(profileUserEmailEditText);
            // localize variables for thread safety
            // viewmodel.emailLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailLiveData = null;
            // viewmodel
            ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.emailLiveData != null
            boolean viewmodelEmailLiveDataJavaLangObjectNull = false;



            // Every later step hangs on this check. With no view model set, typing in the field
            // updates only the view and never reaches any model.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelEmailLiveData = viewmodel.getEmailLiveData();

                viewmodelEmailLiveDataJavaLangObjectNull = (viewmodelEmailLiveData) != (null);
                if (viewmodelEmailLiveDataJavaLangObjectNull) {




                    // setValue notifies observers, so this change returns through onFieldChange as
                    // bit 0x100 and triggers a rebind. That rebind calls setText with the same
                    // string, and the text adapter returns early when the content is unchanged, so
                    // the loop ends there. LiveData.setValue requires the main thread, which is
                    // where text watchers run.
                    viewmodelEmailLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener homeAddressAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same two-way pattern for the home address field. Its LiveData is observed as local field
        // 0 with bit 0x1, so an edit comes back as dirty 0x1. That value matches the 0x18001 mask
        // and rewrites only this field.
        @Override
        public void onChange() {
            // Inverse of viewmodel.homeAddressLiveData.getValue()
            //         is viewmodel.getHomeAddressLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(profileUserHomeAddressEditText);
            // localize variables for thread safety
            // viewmodel.homeAddressLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelHomeAddressLiveData = null;
            // viewmodel
            ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.homeAddressLiveData != null
            boolean viewmodelHomeAddressLiveDataJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelHomeAddressLiveData = viewmodel.getHomeAddressLiveData();

                viewmodelHomeAddressLiveDataJavaLangObjectNull = (viewmodelHomeAddressLiveData) != (null);
                if (viewmodelHomeAddressLiveDataJavaLangObjectNull) {




                    // The written value may be an empty string when the field is cleared. It is
                    // stored as-is, with no trimming or validation here.
                    viewmodelHomeAddressLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The profileUserNameEditText field is paired with lastNameLiveData in both directions.
        // This listener writes it, and executeBindings fills the same field from lastNameLiveData
        // under bit 0x20. Renaming either side requires changing the other to keep the pair
        // consistent.
        @Override
        public void onChange() {
            // Inverse of viewmodel.lastNameLiveData.getValue()
            //         is viewmodel.getLastNameLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(profileUserNameEditText);
            // localize variables for thread safety
            // viewmodel.lastNameLiveData != null
            boolean viewmodelLastNameLiveDataJavaLangObjectNull = false;
            // viewmodel
            ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel viewmodel = mViewmodel;
            // viewmodel.lastNameLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLastNameLiveData = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelLastNameLiveData = viewmodel.getLastNameLiveData();

                viewmodelLastNameLiveDataJavaLangObjectNull = (viewmodelLastNameLiveData) != (null);
                if (viewmodelLastNameLiveDataJavaLangObjectNull) {




                    // Stores the raw text. A rebind caused by this store writes back the equal
                    // string, which the text adapter leaves untouched.
                    viewmodelLastNameLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener patronymicAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The patronymic field pairs with thirdNameLiveData. The forward path is guarded by bit
        // 0x40 and local field id 6.
        @Override
        public void onChange() {
            // Inverse of viewmodel.thirdNameLiveData.getValue()
            //         is viewmodel.getThirdNameLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(profileUserPatronymicEditText);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.thirdNameLiveData != null
            boolean viewmodelThirdNameLiveDataJavaLangObjectNull = false;
            // viewmodel
            ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel viewmodel = mViewmodel;
            // viewmodel.thirdNameLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelThirdNameLiveData = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelThirdNameLiveData = viewmodel.getThirdNameLiveData();

                viewmodelThirdNameLiveDataJavaLangObjectNull = (viewmodelThirdNameLiveData) != (null);
                if (viewmodelThirdNameLiveDataJavaLangObjectNull) {




                    // A null view model or null thirdNameLiveData drops the edit, as in the other
                    // listeners.
                    viewmodelThirdNameLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener postAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The post field pairs with roleLiveData, which uses local field id 2 and bit 0x4. A role
        // change from the model overwrites whatever the user typed there.
        @Override
        public void onChange() {
            // Inverse of viewmodel.roleLiveData.getValue()
            //         is viewmodel.getRoleLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(profileUserPostEditText);
            // localize variables for thread safety
            // viewmodel.roleLiveData != null
            boolean viewmodelRoleLiveDataJavaLangObjectNull = false;
            // viewmodel
            ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel viewmodel = mViewmodel;
            // viewmodel.roleLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRoleLiveData = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelRoleLiveData = viewmodel.getRoleLiveData();

                viewmodelRoleLiveDataJavaLangObjectNull = (viewmodelRoleLiveData) != (null);
                if (viewmodelRoleLiveDataJavaLangObjectNull) {




                    // After this store, onFieldChange case 2 sets 0x4, and the 0x18004 block reads
                    // the value back for the post field.
                    viewmodelRoleLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener snilsAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The snils field pairs with snilsLiveData, local field id 10 and bit 0x400. The text is
        // stored as typed, with no format check in this class.
        @Override
        public void onChange() {
            // Inverse of viewmodel.snilsLiveData.getValue()
            //         is viewmodel.getSnilsLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(profileUserSNILSEditText);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.snilsLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSnilsLiveData = null;
            // viewmodel.snilsLiveData != null
            boolean viewmodelSnilsLiveDataJavaLangObjectNull = false;
            // viewmodel
            ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelSnilsLiveData = viewmodel.getSnilsLiveData();

                viewmodelSnilsLiveDataJavaLangObjectNull = (viewmodelSnilsLiveData) != (null);
                if (viewmodelSnilsLiveDataJavaLangObjectNull) {




                    // Stores the typed value. The model change returns as dirty 0x400, and 0x400 &
                    // 0x18400 is nonzero, so only the snils field is rewritten.
                    viewmodelSnilsLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener surnameAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The profileUserSurnameEditText field pairs with firstNameLiveData in both directions.
        // The forward path is guarded by bit 0x80, so the surname field shows and edits whatever
        // firstNameLiveData holds.
        @Override
        public void onChange() {
            // Inverse of viewmodel.firstNameLiveData.getValue()
            //         is viewmodel.getFirstNameLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(profileUserSurnameEditText);
            // localize variables for thread safety
            // viewmodel
            ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.firstNameLiveData != null
            boolean viewmodelFirstNameLiveDataJavaLangObjectNull = false;
            // viewmodel.firstNameLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstNameLiveData = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelFirstNameLiveData = viewmodel.getFirstNameLiveData();

                viewmodelFirstNameLiveDataJavaLangObjectNull = (viewmodelFirstNameLiveData) != (null);
                if (viewmodelFirstNameLiveDataJavaLangObjectNull) {




                    // This store is the only path from the surname field into the model. The
                    // change then comes back as bit 0x80.
                    viewmodelFirstNameLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener workAddressAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The work address field pairs with workAddressLiveData under bit 0x200. The same field is
        // disabled whenever isWorkEnabled is false or null, so user typing reaches here only while
        // it is enabled.
        @Override
        public void onChange() {
            // Inverse of viewmodel.workAddressLiveData.getValue()
            //         is viewmodel.getWorkAddressLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(profileUserWorkAddressEditText);
            // localize variables for thread safety
            // viewmodel.workAddressLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelWorkAddressLiveData = null;
            // viewmodel
            ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.workAddressLiveData != null
            boolean viewmodelWorkAddressLiveDataJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelWorkAddressLiveData = viewmodel.getWorkAddressLiveData();

                viewmodelWorkAddressLiveDataJavaLangObjectNull = (viewmodelWorkAddressLiveData) != (null);
                if (viewmodelWorkAddressLiveDataJavaLangObjectNull) {




                    // Setting text on the field from code still fires the watcher. Updates
                    // arriving while the field is disabled therefore still pass through this
                    // store.
                    viewmodelWorkAddressLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Entry point when the layout's root has been inflated. mapBindings walks the view tree once
     * and fills a 48-slot array, using the include table and the id table, before the private
     * constructor casts the entries.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count, 48, must match sIncludes and every index used in the private
        // constructor. A mismatch would leave nulls or wrong types in the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. The 14 passed to the superclass is the number of observable
     * local fields, ids 0 to 13, which matches the cases of onFieldChange and the ids given to
     * updateLiveDataRegistration.
     */
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass's parameter list exactly. Each cast index
        // chooses which view becomes which field, and a wrong cast throws ClassCastException while
        // binding.
        super(bindingComponent, root, 14
            , (android.widget.Button) bindings[13]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[44]
            , (ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView) bindings[40]
            , (ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[20]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[37]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ProgressBar) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            , (android.widget.ImageView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (android.widget.ImageView) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.Spinner) bindings[34]
            , (android.widget.Switch) bindings[14]
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            );
        // The tags on these views existed only so mapBindings could find them. They are reset to
        // null after lookup so the views keep no leftover tag.
        this.btnProfileChangePassword.setTag(null);
        this.mapViewWork.setTag(null);
        // The root LinearLayout is held here rather than in the superclass, and its tag is cleared
        // like the others.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileButtonMakePhoto.setTag(null);
        this.profileButtonUpdateProfile.setTag(null);
        this.profileMapOverlayWork.setTag(null);
        this.profileProgressBar.setTag(null);
        this.profileUserEmailEditText.setTag(null);
        this.profileUserHomeAddressEditText.setTag(null);
        this.profileUserNameEditText.setTag(null);
        this.profileUserPatronymicEditText.setTag(null);
        this.profileUserPhoto.setTag(null);
        this.profileUserPostEditText.setTag(null);
        this.profileUserSNILSEditText.setTag(null);
        this.profileUserSurnameEditText.setTag(null);
        this.profileUserWorkAddressEditText.setTag(null);
        this.swTrack.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback22 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 3);
        // Each callback wraps this binding and a fixed source id. The ids 1, 2 and 3 must match
        // the cases in _internalCallbackOnClick, or clicks would fall through the switch and do
        // nothing.
        mCallback21 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 2);
        mCallback20 = new ru.zenlelix.topcontrol.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with just 0x10000. Every mask tested
        // in executeBindings includes that bit, so the first pass reads all LiveData, attaches
        // listeners and watchers, and writes every bound view.
        invalidateAll();
    }

    /**
     * Requests a full rebind of this binding and of the included toolbar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other pending bits are replaced. That loses
                // nothing, because 0x10000 alone selects every block in executeBindings.
                mDirtyFlags = 0x10000L;
        }
        // The included toolbar has its own dirty state, so it must be invalidated separately to be
        // redrawn in full.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed, either by this binding or by the included toolbar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1000, which only onChangeToolbar sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the synchronized block, so the toolbar's own lock is never taken while
        // this one is held.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by id. Id 6 sets the toolbar type and id 4 sets the view model; any
     * other id returns false and leaves the state unchanged. A value of the wrong type for id 6 or
     * 4 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        }
        else if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the toolbar type and marks bit 0x4000. Only the 0x14000 block reads that bit, so this
     * change alone reruns toolbar.setToolbarType and nothing else.
     */
    @Override
    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies observers of this binding with the same id that setVariable maps to this
        // setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Stores the view model and marks bit 0x8000. That bit is part of every per-field mask and of
     * 0x1a000, so a new model re-registers all observers and rewrites every dependent view. With
     * null, every registration is dropped, the texts become null, and the booleans read as false.
     */
    @Override
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the included toolbar so its LiveData is observed under the
     * same owner as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an observed source by its local field id, which is the same id used in
     * updateLiveDataRegistration. The handler for that id sets the matching dirty bit. Returning
     * true asks the base class to schedule a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHomeAddressLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelAvatarLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelRoleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelLoadingLiveData((ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData) object, fieldId);
            case 4 :
                return onChangeViewmodelIsWorkEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelLastNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelThirdNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelFirstNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelEmailLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelWorkAddressLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelSnilsLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewmodelTrackEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
            case 13 :
                return onChangeViewmodelChangePasswordLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that LiveData observation reports. Any other fieldId is
     * ignored and returns false, so no rebind is scheduled for it.
     */
    private boolean onChangeViewmodelHomeAddressLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelHomeAddressLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 selects the 0x18001 block, which re-reads homeAddressLiveData and
                    // rewrites the home address field.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reloads the avatar into profileUserPhoto through setImageUrl.
     */
    private boolean onChangeViewmodelAvatarLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelAvatarLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRoleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelRoleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the visibility of both the update button and the progress bar, which always
     * receive opposite boolean inputs.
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
     * Bit 0x10 drives the clickable and focusable state of the work map and its overlay, and the
     * enabled state of the work address field.
     */
    private boolean onChangeViewmodelIsWorkEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsWorkEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLastNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLastNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelThirdNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelThirdNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFirstNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFirstNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmailLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmailLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWorkAddressLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelWorkAddressLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSnilsLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSnilsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds the switch's checked state one way only. No inverse listener exists for it,
     * so toggling the switch does not change trackEnabled through this class.
     */
    private boolean onChangeViewmodelTrackEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelTrackEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is not part of any mask tested in executeBindings. Its effect is to keep
     * hasPendingBindings true until the next pass clears the word, while the toolbar's own views
     * are refreshed by executeBindingsOn.
     */
    private boolean onChangeToolbar(ru.zenlelix.topcontrol.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is tested through the 0x1a000 mask and controls the visibility of
     * btnProfileChangePassword.
     */
    private boolean onChangeViewmodelChangePasswordLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelChangePasswordLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty word and zeroes it under the lock. A change that arrives during this pass
     * sets a fresh bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelTrackEnabled = null;
        java.lang.String viewmodelFirstNameLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSnilsLiveData = null;
        java.lang.String viewmodelAvatarLiveDataGetValue = null;
        java.lang.String viewmodelLastNameLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelChangePasswordLiveData = null;
        ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelWorkAddressLiveDataGetValue = null;
        java.lang.String viewmodelHomeAddressLiveDataGetValue = null;
        java.lang.String viewmodelEmailLiveDataGetValue = null;
        java.lang.String viewmodelRoleLiveDataGetValue = null;
        java.lang.String viewmodelSnilsLiveDataGetValue = null;
        java.lang.String viewmodelThirdNameLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelHomeAddressLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRoleLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAvatarLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstNameLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsWorkEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelWorkAddressLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLastNameLiveData = null;
        boolean viewmodelTrackEnabledGetValue = false;
        ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData viewmodelLoadingLiveData = null;
        java.lang.String viewmodelSnilsLiveDataJavaLangObjectNullGetValueString = null;
        boolean viewmodelChangePasswordLiveDataGetValueViewModelConvertBooleanToVisibility = false;
        java.lang.String viewmodelHomeAddressLiveDataJavaLangObjectNullGetValueString = null;
        boolean viewmodelLoadingLiveDataGetValueViewModelConvertBooleanToVisibility = false;
        java.lang.String viewmodelFirstNameLiveDataJavaLangObjectNullGetValueString = null;
        java.lang.Boolean viewmodelLoadingLiveDataGetValue = null;
        java.lang.String viewmodelWorkAddressLiveDataJavaLangObjectNullGetValueString = null;
        java.lang.String viewmodelThirdNameLiveDataJavaLangObjectNullGetValueString = null;
        java.lang.String viewmodelRoleLiveDataJavaLangObjectNullGetValueString = null;
        boolean viewmodelLoadingLiveDataGetValueViewModelConvertBooleanToVisibilityViewmodelProfileProgressBarAndroidVisibility = false;
        boolean viewmodelLoadingLiveDataGetValueBooleanValue = false;
        boolean viewmodelLoadingLiveDataGetValueViewModelConvertBooleanToVisibilityViewmodelProfileProgressBarAndroidVisibility1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsWorkEnabledGetValue = false;
        java.lang.String viewmodelLastNameLiveDataJavaLangObjectNullGetValueString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelThirdNameLiveData = null;
        java.lang.String viewmodelEmailLiveDataJavaLangObjectNullGetValueString = null;

        // 0x1afff covers bits 0x1 to 0x800, 0x2000, 0x8000 and 0x10000, and leaves out 0x1000 and
        // 0x4000. For example, dirty 0x4000, a toolbar type change, gives 0x4000 & 0x1afff = 0, so
        // no LiveData is read.
        if ((dirtyFlags & 0x1afffL) != 0) {


                // Each block's mask is its own bit plus 0x8000 and 0x10000, so it runs when its
                // LiveData changed, the view model was replaced, or everything was invalidated.
                // With dirty 0x100, 0x100 & 0x18001 = 0 and this block is skipped.
                if ((dirtyFlags & 0x18001L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.homeAddressLiveData
                            viewmodelHomeAddressLiveData = viewmodel.getHomeAddressLiveData();
                        }
                        // The id 0 here must equal the onFieldChange case for this source. Passing
                        // null, when no view model is set, removes any earlier observer, so a
                        // replaced model stops driving the field.
                        updateLiveDataRegistration(0, viewmodelHomeAddressLiveData);

                        // read viewmodel.homeAddressLiveData.getValue()
                        viewmodelHomeAddressLiveDataGetValue = ((viewmodelHomeAddressLiveData != null) ? viewmodelHomeAddressLiveData.getValue() : null);

                        // read (viewmodel.homeAddressLiveData != null) ? (viewmodel.homeAddressLiveData.getValue()) : (null)
                        viewmodelHomeAddressLiveDataJavaLangObjectNullGetValueString = ((viewmodelHomeAddressLiveData != null)?(viewmodelHomeAddressLiveDataGetValue):(null));
                }
                if ((dirtyFlags & 0x18002L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.avatarLiveData
                            viewmodelAvatarLiveData = viewmodel.getAvatarLiveData();
                        }
                        // The avatar value is used unwrapped, and is null when the view model or
                        // its LiveData is missing.
                        updateLiveDataRegistration(1, viewmodelAvatarLiveData);

                        // read viewmodel.avatarLiveData.getValue()
                        viewmodelAvatarLiveDataGetValue = ((viewmodelAvatarLiveData != null) ? viewmodelAvatarLiveData.getValue() : null);
                }
                if ((dirtyFlags & 0x18004L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.roleLiveData
                            viewmodelRoleLiveData = viewmodel.getRoleLiveData();
                        }
                        updateLiveDataRegistration(2, viewmodelRoleLiveData);

                        // read viewmodel.roleLiveData.getValue()
                        viewmodelRoleLiveDataGetValue = ((viewmodelRoleLiveData != null) ? viewmodelRoleLiveData.getValue() : null);

                        // read (viewmodel.roleLiveData != null) ? (viewmodel.roleLiveData.getValue()) : (null)
                        viewmodelRoleLiveDataJavaLangObjectNullGetValueString = ((viewmodelRoleLiveData != null)?(viewmodelRoleLiveDataGetValue):(null));
                }
                if ((dirtyFlags & 0x18008L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.loadingLiveData
                            viewmodelLoadingLiveData = viewmodel.getLoadingLiveData();
                        }
                        // LoadingLiveData is registered like the other sources, but onFieldChange
                        // casts it back to its own type, so it must stay a LoadingLiveData.
                        updateLiveDataRegistration(3, viewmodelLoadingLiveData);

                        // read viewmodel.loadingLiveData.getValue()
                        viewmodelLoadingLiveDataGetValue = ((viewmodelLoadingLiveData != null) ? viewmodelLoadingLiveData.getValue() : null);
                        // read androidxDatabindingViewDataBindingSafeUnbox(viewmodel.loadingLiveData.getValue())
                        viewmodelLoadingLiveDataGetValueBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoadingLiveDataGetValue);

                        // read !androidxDatabindingViewDataBindingSafeUnbox(viewmodel.loadingLiveData.getValue())
                        viewmodelLoadingLiveDataGetValueViewModelConvertBooleanToVisibilityViewmodelProfileProgressBarAndroidVisibility = !viewmodelLoadingLiveDataGetValueBooleanValue;
                        // read androidxDatabindingViewDataBindingSafeUnbox(!androidxDatabindingViewDataBindingSafeUnbox(viewmodel.loadingLiveData.getValue()))
                        viewmodelLoadingLiveDataGetValueViewModelConvertBooleanToVisibilityViewmodelProfileProgressBarAndroidVisibility1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoadingLiveDataGetValueViewModelConvertBooleanToVisibilityViewmodelProfileProgressBarAndroidVisibility);
                        // read androidxDatabindingViewDataBindingSafeUnbox(viewmodel.loadingLiveData.getValue())
                        viewmodelLoadingLiveDataGetValueViewModelConvertBooleanToVisibility = viewmodelLoadingLiveDataGetValueBooleanValue;
                }
                if ((dirtyFlags & 0x18010L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.isWorkEnabled()
                            viewmodelIsWorkEnabled = viewmodel.isWorkEnabled();
                        }
                        // isWorkEnabled returns the LiveData itself and is read once per pass. Its
                        // value is unboxed with false standing in for a null value or a missing
                        // LiveData.
                        updateLiveDataRegistration(4, viewmodelIsWorkEnabled);

                        // read androidxDatabindingViewDataBindingSafeUnbox(viewmodel.isWorkEnabled().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelIsWorkEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsWorkEnabled != null ? viewmodelIsWorkEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x18020L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.lastNameLiveData
                            viewmodelLastNameLiveData = viewmodel.getLastNameLiveData();
                        }
                        updateLiveDataRegistration(5, viewmodelLastNameLiveData);

                        // read viewmodel.lastNameLiveData.getValue()
                        viewmodelLastNameLiveDataGetValue = ((viewmodelLastNameLiveData != null) ? viewmodelLastNameLiveData.getValue() : null);

                        // read (viewmodel.lastNameLiveData != null) ? (viewmodel.lastNameLiveData.getValue()) : (null)
                        viewmodelLastNameLiveDataJavaLangObjectNullGetValueString = ((viewmodelLastNameLiveData != null)?(viewmodelLastNameLiveDataGetValue):(null));
                }
                if ((dirtyFlags & 0x18040L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.thirdNameLiveData
                            viewmodelThirdNameLiveData = viewmodel.getThirdNameLiveData();
                        }
                        updateLiveDataRegistration(6, viewmodelThirdNameLiveData);

                        // read viewmodel.thirdNameLiveData.getValue()
                        viewmodelThirdNameLiveDataGetValue = ((viewmodelThirdNameLiveData != null) ? viewmodelThirdNameLiveData.getValue() : null);

                        // read (viewmodel.thirdNameLiveData != null) ? (viewmodel.thirdNameLiveData.getValue()) : (null)
                        viewmodelThirdNameLiveDataJavaLangObjectNullGetValueString = ((viewmodelThirdNameLiveData != null)?(viewmodelThirdNameLiveDataGetValue):(null));
                }
                if ((dirtyFlags & 0x18080L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.firstNameLiveData
                            viewmodelFirstNameLiveData = viewmodel.getFirstNameLiveData();
                        }
                        updateLiveDataRegistration(7, viewmodelFirstNameLiveData);

                        // read viewmodel.firstNameLiveData.getValue()
                        viewmodelFirstNameLiveDataGetValue = ((viewmodelFirstNameLiveData != null) ? viewmodelFirstNameLiveData.getValue() : null);

                        // read (viewmodel.firstNameLiveData != null) ? (viewmodel.firstNameLiveData.getValue()) : (null)
                        viewmodelFirstNameLiveDataJavaLangObjectNullGetValueString = ((viewmodelFirstNameLiveData != null)?(viewmodelFirstNameLiveDataGetValue):(null));
                }
                if ((dirtyFlags & 0x18100L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.emailLiveData
                            viewmodelEmailLiveData = viewmodel.getEmailLiveData();
                        }
                        updateLiveDataRegistration(8, viewmodelEmailLiveData);

                        // read viewmodel.emailLiveData.getValue()
                        viewmodelEmailLiveDataGetValue = ((viewmodelEmailLiveData != null) ? viewmodelEmailLiveData.getValue() : null);

                        // read (viewmodel.emailLiveData != null) ? (viewmodel.emailLiveData.getValue()) : (null)
                        viewmodelEmailLiveDataJavaLangObjectNullGetValueString = ((viewmodelEmailLiveData != null)?(viewmodelEmailLiveDataGetValue):(null));
                }
                if ((dirtyFlags & 0x18200L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.workAddressLiveData
                            viewmodelWorkAddressLiveData = viewmodel.getWorkAddressLiveData();
                        }
                        updateLiveDataRegistration(9, viewmodelWorkAddressLiveData);

                        // read viewmodel.workAddressLiveData.getValue()
                        viewmodelWorkAddressLiveDataGetValue = ((viewmodelWorkAddressLiveData != null) ? viewmodelWorkAddressLiveData.getValue() : null);

                        // read (viewmodel.workAddressLiveData != null) ? (viewmodel.workAddressLiveData.getValue()) : (null)
                        viewmodelWorkAddressLiveDataJavaLangObjectNullGetValueString = ((viewmodelWorkAddressLiveData != null)?(viewmodelWorkAddressLiveDataGetValue):(null));
                }
                if ((dirtyFlags & 0x18400L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.snilsLiveData
                            viewmodelSnilsLiveData = viewmodel.getSnilsLiveData();
                        }
                        updateLiveDataRegistration(10, viewmodelSnilsLiveData);

                        // read viewmodel.snilsLiveData.getValue()
                        viewmodelSnilsLiveDataGetValue = ((viewmodelSnilsLiveData != null) ? viewmodelSnilsLiveData.getValue() : null);

                        // read (viewmodel.snilsLiveData != null) ? (viewmodel.snilsLiveData.getValue()) : (null)
                        viewmodelSnilsLiveDataJavaLangObjectNullGetValueString = ((viewmodelSnilsLiveData != null)?(viewmodelSnilsLiveDataGetValue):(null));
                }
                if ((dirtyFlags & 0x18800L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.trackEnabled
                            viewmodelTrackEnabled = viewmodel.getTrackEnabled();
                        }
                        // trackEnabled is a read-only LiveData, registered under id 11. A null
                        // value checks nothing, so the switch shows unchecked.
                        updateLiveDataRegistration(11, viewmodelTrackEnabled);

                        // read androidxDatabindingViewDataBindingSafeUnbox(viewmodel.trackEnabled.getValue())
                        viewmodelTrackEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelTrackEnabled != null ? viewmodelTrackEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x1a000L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.changePasswordLiveData
                            viewmodelChangePasswordLiveData = viewmodel.getChangePasswordLiveData();
                        }
                        // Registered under id 13, whose handler sets 0x2000. A null value unboxes
                        // to false before the visibility conversion.
                        updateLiveDataRegistration(13, viewmodelChangePasswordLiveData);

                        // read androidxDatabindingViewDataBindingSafeUnbox(viewmodel.changePasswordLiveData.getValue())
                        viewmodelChangePasswordLiveDataGetValueViewModelConvertBooleanToVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelChangePasswordLiveData != null ? viewmodelChangePasswordLiveData.getValue() : null);
                }
        }

        // Listeners and watchers are attached only on the 0x10000 pass, on the first bind or after
        // invalidateAll, and not on each data change. The AttrChanged fields are reused, so the
        // same listener instances stay attached.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.btnProfileChangePassword.setOnClickListener(mCallback21);
            this.profileButtonMakePhoto.setOnClickListener(mCallback20);
            this.profileButtonUpdateProfile.setOnClickListener(mCallback22);
            // The three null handlers leave only the inverse listener in the watcher. Each field's
            // edits then go solely to its MutableLiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileUserEmailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileUserHomeAddressEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, homeAddressAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileUserNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileUserPatronymicEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, patronymicAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileUserPostEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileUserSNILSEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, snilsAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileUserSurnameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, surnameAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileUserWorkAddressEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, workAddressAttrChanged);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // The change password button's visibility comes from the unboxed
            // changePasswordLiveData value. It is converted even when that value is false because
            // the LiveData is missing.
            this.btnProfileChangePassword.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelChangePasswordLiveDataGetValueViewModelConvertBooleanToVisibility));
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // A single unboxed value sets five view properties. False, from a null model or value,
            // makes the work map and overlay non-clickable and non-focusable and disables the work
            // address field.
            this.mapViewWork.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsWorkEnabledGetValue);
            this.mapViewWork.setFocusable(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsWorkEnabledGetValue);
            this.profileMapOverlayWork.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsWorkEnabledGetValue);
            this.profileMapOverlayWork.setFocusable(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsWorkEnabledGetValue);
            this.profileUserWorkAddressEditText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsWorkEnabledGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // Receives the negated loading value, so the update button and the progress bar always
            // take opposite states from convertBooleanToVisibility.
            this.profileButtonUpdateProfile.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelLoadingLiveDataGetValueViewModelConvertBooleanToVisibilityViewmodelProfileProgressBarAndroidVisibility1));
            this.profileProgressBar.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelLoadingLiveDataGetValueViewModelConvertBooleanToVisibility));
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // The text adapter returns early when the new text equals the shown text. That keeps
            // the rebind after an edit from resetting the field, and ends the two-way loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUserEmailEditText, viewmodelEmailLiveDataJavaLangObjectNullGetValueString);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUserHomeAddressEditText, viewmodelHomeAddressLiveDataJavaLangObjectNullGetValueString);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // Fills profileUserNameEditText from lastNameLiveData, the same source nameAttrChanged
            // writes back to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUserNameEditText, viewmodelLastNameLiveDataJavaLangObjectNullGetValueString);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUserPatronymicEditText, viewmodelThirdNameLiveDataJavaLangObjectNullGetValueString);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // Passes the avatar value, possibly null, to setImageUrl for the photo view. This
            // happens whenever bit 0x2, 0x8000 or 0x10000 is set.
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setImageUrl(this.profileUserPhoto, viewmodelAvatarLiveDataGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUserPostEditText, viewmodelRoleLiveDataJavaLangObjectNullGetValueString);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUserSNILSEditText, viewmodelSnilsLiveDataJavaLangObjectNullGetValueString);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // Fills profileUserSurnameEditText from firstNameLiveData, mirroring
            // surnameAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUserSurnameEditText, viewmodelFirstNameLiveDataJavaLangObjectNullGetValueString);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUserWorkAddressEditText, viewmodelWorkAddressLiveDataJavaLangObjectNullGetValueString);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // Sets the switch from trackEnabled whenever bit 0x800, 0x8000 or 0x10000 is set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swTrack, viewmodelTrackEnabledGetValue);
        }
        // 0x14000 is the toolbar type bit plus 0x10000. Replacing the view model, bit 0x8000, does
        // not push the toolbar type again.
        if ((dirtyFlags & 0x14000L) != 0) {

            this.toolbar.setToolbarType(toolbarType);
        }
        // Runs the included toolbar's pending bindings in the same pass, after this binding's own
        // writes.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);



        // Source ids come from the constructor's callbacks: 1 takes a photo, 2 changes the
        // password, and 3 updates the profile. With no view model the click is ignored, and any
        // other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.onClickedTakePhoto()
                    viewmodel.onClickedTakePhoto();
                }
                break;
            }
            case 2: {
                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.onChangePasswordClick()
                    viewmodel.onChangePasswordClick();
                }
                break;
            }
            case 3: {
                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.updateProfileClicked()
                    viewmodel.updateProfileClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.homeAddressLiveData
        flag 1 (0x2L): viewmodel.avatarLiveData
        flag 2 (0x4L): viewmodel.roleLiveData
        flag 3 (0x8L): viewmodel.loadingLiveData
        flag 4 (0x10L): viewmodel.isWorkEnabled()
        flag 5 (0x20L): viewmodel.lastNameLiveData
        flag 6 (0x40L): viewmodel.thirdNameLiveData
        flag 7 (0x80L): viewmodel.firstNameLiveData
        flag 8 (0x100L): viewmodel.emailLiveData
        flag 9 (0x200L): viewmodel.workAddressLiveData
        flag 10 (0x400L): viewmodel.snilsLiveData
        flag 11 (0x800L): viewmodel.trackEnabled
        flag 12 (0x1000L): toolbar
        flag 13 (0x2000L): viewmodel.changePasswordLiveData
        flag 14 (0x4000L): toolbarType
        flag 15 (0x8000L): viewmodel
        flag 16 (0x10000L): null
    flag mapping end*/
}
