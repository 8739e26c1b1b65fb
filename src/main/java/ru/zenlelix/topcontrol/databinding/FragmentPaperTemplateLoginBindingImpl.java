/*
 * Binds the paper-template login screen's views to a PaperTemplateLoginViewModel and a
 * ToolbarType, and pushes text typed into the login and password fields back into the view model.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, then updates only the
 * views whose masks match. Each LiveData read during a bind is re-registered under a fixed local
 * field id, so a later change arrives in onFieldChange and sets that field's bit. The included
 * toolbar binding gets its type first and is then bound in the same pass.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.paper_template_login.viewmodels.PaperTemplateLoginViewModel;

public class FragmentPaperTemplateLoginBindingImpl extends FragmentPaperTemplateLoginBinding{

    /**
     * Tells mapBindings that slot 0 holds one include named toolbar, inflated from
     * R.layout.toolbar, whose binding lands in slot 8 of the 13 slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id and no binding expression; each id maps to the slot where
     * mapBindings puts the found view, here slots 9 to 12.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {8}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auth_inputs_container, 9);
        sViewsWithIds.put(R.id.auth_login_container, 10);
        sViewsWithIds.put(R.id.auth_sign_in_text_view, 11);
        sViewsWithIds.put(R.id.share, 12);
    }
    /**
     * Bound views not exposed by the parent class; the constructor fills them from slots 0 and 5
     * to 7.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressBar loadingProgressBar;
    @NonNull
    private final LinearLayout singedUrlContainer;
    @NonNull
    private final TextView singedUrlTextView;
    // Inverse Binding Event Handlers
    private InverseBindingListener loginInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.login.getValue()
            String loginEditText = TextViewBindingAdapter.getTextString(authLoginEditText);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            PaperTemplateLoginViewModel viewmodel = mViewmodel;
            // viewmodel.login
            MutableLiveData<String> viewmodelLogin = null;
            // viewmodel.login != null
            boolean viewmodelLoginJavaLangObjectNull = false;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelLogin = viewmodel.getLogin();

                viewmodelLoginJavaLangObjectNull = (viewmodelLogin) != (null);
                if (viewmodelLoginJavaLangObjectNull) {




                    viewmodelLogin.setValue(((String) (loginEditText)));
                }
            }
        }
    };
    /**
     * Works like the login listener but for authPasswordEditText and viewmodel.password; a new
     * value sets dirty bit 0x8.
     */
    private InverseBindingListener passwordInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.getValue()
            String passwordEditText = TextViewBindingAdapter.getTextString(authPasswordEditText);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            PaperTemplateLoginViewModel viewmodel = mViewmodel;
            // viewmodel.password
            MutableLiveData<String> viewmodelPassword = null;
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPassword = viewmodel.getPassword();

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    viewmodelPassword.setValue(((String) (passwordEditText)));
                }
            }
        }
    };

    // Dirty notifier
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 13-slot array with the bound views, the
     * id-only views and the toolbar's included binding; the private constructor then unpacks it.
     */
    public FragmentPaperTemplateLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPaperTemplateLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares six observed local fields: the toolbar as id 0 and the five view model LiveData
        // objects as ids 1 to 5, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[8]
            );
        // Clears the tags mapBindings used to find each bound view, so the views do not keep those
        // markers.
        this.authButtonsContainer.setTag(null);
        this.authLoginEditText.setTag(null);
        this.authPasswordContainer.setTag(null);
        this.authPasswordEditText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingProgressBar = (android.widget.ProgressBar) bindings[5];
        this.loadingProgressBar.setTag(null);
        this.singedUrlContainer = (android.widget.LinearLayout) bindings[6];
        this.singedUrlContainer.setTag(null);
        this.singedUrlTextView = (android.widget.TextView) bindings[7];
        this.singedUrlTextView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also attaches the text watchers that run only when
        // bit 0x100 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every mask tested in executeBindings contains 0x100, so this single bit makes the next
        // pass re-run every block, including the text watcher setup.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The toolbar binding keeps its own dirty state, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while this binding or the included toolbar still has changes not yet
        // applied.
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
        // Id 6 sets the toolbar type and id 4 the view model. Any other id returns false so the
        // caller knows this layout has no such variable. A value of the wrong type fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (6 == variableId) {
            setToolbarType((ru.zenlelix.topcontrol.ui.common.view.ToolbarType) variable);
        }
        else if (4 == variableId) {
            setViewmodel((ru.zenlelix.topcontrol.ui.paper_template_login.viewmodels.PaperTemplateLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType ToolbarType) {
        // Bit 0x40 is tested only by mask 0x140, so only the toolbar block re-runs; property 6 is
        // then notified and a rebind scheduled.
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.paper_template_login.viewmodels.PaperTemplateLoginViewModel Viewmodel) {
        // Every view model mask (0x182, 0x184, 0x188, 0x190, 0x1a0) includes bit 0x80. Replacing
        // the view model therefore re-reads all five LiveData values and moves each registration
        // to the new view model's objects.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData bindings are observed through the lifecycle owner, and forwarding it keeps the
        // included toolbar's LiveData bindings observed too.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the source registered under that id. A true result means a bit was
        // set and a rebind is wanted, while unknown ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelIsAuthorized((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelLoadingLiveData((ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData) object, fieldId);
            case 3 :
                return onChangeViewmodelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelLogin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelSingedPaperTemplateUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the ones below act only on fieldId 0, which means the whole observed object
     * changed, as LiveData updates arrive; any other fieldId returns false and sets nothing.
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
    private boolean onChangeViewmodelIsAuthorized(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsAuthorized, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLoadingLiveData(ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData ViewmodelLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLogin(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSingedPaperTemplateUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSingedPaperTemplateUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a change that arrives
        // during this pass sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLoginGetLogin = null;
        boolean viewmodelIsAuthorizedSafeUnboxGetValueIsAuthorizedViewBoolean = false;
        boolean viewmodelLoadingLiveDataSafeUnboxGetValueFalse = false;
        java.lang.String viewmodelPasswordGetPassword = null;
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSingedPaperTemplateUrl = null;
        boolean viewmodelSingedPaperTemplateUrlGetValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsAuthorized = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLogin = null;
        ru.zenlelix.topcontrol.ui.paper_template_login.viewmodels.PaperTemplateLoginViewModel viewmodel = mViewmodel;
        ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData viewmodelLoadingLiveData = null;
        java.lang.String viewmodelSingedPaperTemplateUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;

        // 0x1be is the union of the five view model masks; when none of them match, every view
        // model read is skipped.
        if ((dirtyFlags & 0x1beL) != 0) {


            if ((dirtyFlags & 0x182L) != 0) {
                if (viewmodel != null) {
                    viewmodelIsAuthorized = viewmodel.isAuthorized();
                }
                // Re-registering under id 1 moves the observer to the current LiveData, or drops
                // it when that is null, so a later value change sets bit 0x2. For example,
                // isAuthorized holding true unboxes to true and is negated to false, so both
                // containers get convertBooleanToVisibility(false) and the login field stops being
                // focusable. A null view model, LiveData or value unboxes to false and leaves them
                // active.
                updateLiveDataRegistration(1, viewmodelIsAuthorized);
                // inputs and buttons are active only while not authorized
                viewmodelIsAuthorizedSafeUnboxGetValueIsAuthorizedViewBoolean = !ViewDataBinding.safeUnbox(viewmodelIsAuthorized != null ? viewmodelIsAuthorized.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewmodel != null) {
                    viewmodelLoadingLiveData = viewmodel.getLoadingLiveData();
                }
                updateLiveDataRegistration(2, viewmodelLoadingLiveData);
                // safeUnbox turns a null LiveData or null value into false, so the progress bar
                // gets convertBooleanToVisibility(false) until a value arrives.
                viewmodelLoadingLiveDataSafeUnboxGetValueFalse = ViewDataBinding.safeUnbox(viewmodelLoadingLiveData != null ? viewmodelLoadingLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewmodel != null) {
                    viewmodelPassword = viewmodel.getPassword();
                }
                updateLiveDataRegistration(3, viewmodelPassword);
                // A null LiveData leaves the password text null.
                if (viewmodelPassword != null) {
                    viewmodelPasswordGetPassword = viewmodelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewmodel != null) {
                    viewmodelLogin = viewmodel.getLogin();
                }
                updateLiveDataRegistration(4, viewmodelLogin);
                if (viewmodelLogin != null) {
                    viewmodelLoginGetLogin = viewmodelLogin.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewmodel != null) {
                    viewmodelSingedPaperTemplateUrl = viewmodel.getSingedPaperTemplateUrl();
                }
                updateLiveDataRegistration(5, viewmodelSingedPaperTemplateUrl);
                if (viewmodelSingedPaperTemplateUrl != null) {
                    viewmodelSingedPaperTemplateUrlGetValue = viewmodelSingedPaperTemplateUrl.getValue();
                }
                // The container's visibility rests only on the URL being non-null, so an empty
                // string still counts as present.
                viewmodelSingedPaperTemplateUrlGetValueJavaLangObjectNull = viewmodelSingedPaperTemplateUrlGetValue != null;
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.authButtonsContainer.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelIsAuthorizedSafeUnboxGetValueIsAuthorizedViewBoolean));
            this.authPasswordContainer.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelIsAuthorizedSafeUnboxGetValueIsAuthorizedViewBoolean));
            this.authLoginEditText.setFocusable(viewmodelIsAuthorizedSafeUnboxGetValueIsAuthorizedViewBoolean);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authLoginEditText, viewmodelLoginGetLogin);
        }
        // Text watchers are attached only on a full invalidate (bit 0x100), not on each value
        // change; they feed the two inverse listeners above.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authLoginEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInverseListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authPasswordEditText, viewmodelPasswordGetPassword);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.loadingProgressBar.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelLoadingLiveDataSafeUnboxGetValueFalse));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.singedUrlContainer.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(viewmodelSingedPaperTemplateUrlGetValueJavaLangObjectNull));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singedUrlTextView, viewmodelSingedPaperTemplateUrlGetValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The type is set before executeBindingsOn, so the toolbar's own pass in this same
            // call already uses it.
            this.toolbar.setToolbarType(toolbarType);
        }
        // Runs the included toolbar's pending bindings at once, as part of this pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewmodel.isAuthorized()
        flag 2 (0x4L): viewmodel.loadingLiveData
        flag 3 (0x8L): viewmodel.password
        flag 4 (0x10L): viewmodel.login
        flag 5 (0x20L): viewmodel.singedPaperTemplateUrl
        flag 6 (0x40L): toolbarType
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
    flag mapping end*/
}
