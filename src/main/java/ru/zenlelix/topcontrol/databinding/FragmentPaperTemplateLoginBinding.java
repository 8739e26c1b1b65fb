/*
 * Declares the binding type for the paper-template login layout. It exposes the containers for the
 * login and password inputs and the buttons, the two edit texts, the sign-in text view, the share
 * image and the included toolbar binding. It holds the bindable view model and toolbar type, and a
 * concrete subclass stores these through the abstract setters. Static factories inflate or bind
 * R.layout.fragment_paper_template_login through the data-binding runtime and return this type for
 * the caller to fill in.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;

public abstract class FragmentPaperTemplateLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout authButtonsContainer;

    @NonNull
    public final android.widget.LinearLayout authInputsContainer;

    @NonNull
    public final android.widget.RelativeLayout authLoginContainer;

    /**
     * Edit text for the login input, reached directly through this field.
     */
    @NonNull
    public final android.widget.EditText authLoginEditText;

    @NonNull
    public final android.widget.RelativeLayout authPasswordContainer;

    /**
     * Edit text for the password input, reached directly through this field.
     */
    @NonNull
    public final android.widget.EditText authPasswordEditText;

    @NonNull
    public final android.widget.TextView authSignInTextView;

    @NonNull
    public final android.widget.ImageView share;

    @NonNull
    public final ru.zenlelix.topcontrol.databinding.ToolbarBinding toolbar;

    @Bindable
    protected ru.zenlelix.topcontrol.ui.paper_template_login.viewmodels.PaperTemplateLoginViewModel mViewmodel;

    @Bindable
    protected ru.zenlelix.topcontrol.ui.common.view.ToolbarType mToolbarType;

    /**
     * The subclass passes the views in this order after _localFieldCount, which tells the base
     * class how many observed fields it registers.
     */
    protected FragmentPaperTemplateLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout authButtonsContainer
        , android.widget.LinearLayout authInputsContainer
        , android.widget.RelativeLayout authLoginContainer
        , android.widget.EditText authLoginEditText
        , android.widget.RelativeLayout authPasswordContainer
        , android.widget.EditText authPasswordEditText
        , android.widget.TextView authSignInTextView
        , android.widget.ImageView share
        , ru.zenlelix.topcontrol.databinding.ToolbarBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authButtonsContainer = authButtonsContainer;
        this.authInputsContainer = authInputsContainer;
        this.authLoginContainer = authLoginContainer;
        this.authLoginEditText = authLoginEditText;
        this.authPasswordContainer = authPasswordContainer;
        this.authPasswordEditText = authPasswordEditText;
        this.authSignInTextView = authSignInTextView;
        this.share = share;
        this.toolbar = toolbar;
        // Registering the included toolbar as a contained binding links its rebinds to this
        // binding.
        setContainedBinding(this.toolbar);
    }
    /**
     * Implemented by the generated subclass, which decides how a new view model is stored and
     * bound.
     */
    public abstract void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.paper_template_login.viewmodels.PaperTemplateLoginViewModel viewmodel);
    @Nullable
    public ru.zenlelix.topcontrol.ui.paper_template_login.viewmodels.PaperTemplateLoginViewModel getViewmodel() {
        return mViewmodel;
    }
    /**
     * The subclass stores the toolbar type and, where it chooses to, passes it to the included
     * toolbar.
     */
    public abstract void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType);
    @Nullable
    public ru.zenlelix.topcontrol.ui.common.view.ToolbarType getToolbarType() {
        return mToolbarType;
    }

    @NonNull
    public static FragmentPaperTemplateLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, then goes through the deprecated overload
        // below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaperTemplateLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the login layout and returns its binding; attachToRoot decides
        // whether the root view is added to the given parent.
        return androidx.databinding.ViewDataBinding.<FragmentPaperTemplateLoginBinding>inflateInternal(inflater, R.layout.fragment_paper_template_login, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPaperTemplateLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaperTemplateLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return androidx.databinding.ViewDataBinding.<FragmentPaperTemplateLoginBinding>inflateInternal(inflater, R.layout.fragment_paper_template_login, null, false, component);
    }
    @NonNull
    public static FragmentPaperTemplateLoginBinding bind(@NonNull View view) {
        // Binds a view that already exists, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaperTemplateLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from the login layout.
        return (FragmentPaperTemplateLoginBinding)bind(component, view, R.layout.fragment_paper_template_login);
    }
}
