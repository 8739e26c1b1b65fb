/*
 * Declares the binding for the change password layout. It exposes the change button, the progress
 * bar, three password inputs each inside its own TextInputLayout, and the included toolbar
 * binding. It also holds two bindable variables, a ChangePasswordViewModel and a ToolbarType.
 * Static inflate and bind factories create the layout's binding; the subclass implements the two
 * setters, which store the values the getters return.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.profile.viewmodels.ChangePasswordViewModel;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonChangePassword;
    @NonNull
    public final ProgressBar profileProgressBar;
    @NonNull
    public final TextInputEditText tietChangePasswordNewPassword;
    @NonNull
    public final TextInputEditText tietChangePasswordNewPasswordRepeat;
    @NonNull
    public final TextInputEditText tietChangePasswordOldPassword;
    @NonNull
    public final TextInputLayout tilChangePasswordNewPassword;
    @NonNull
    public final TextInputLayout tilChangePasswordNewPasswordRepeat;
    @NonNull
    public final TextInputLayout tilChangePasswordOldPassword;
    /**
     * The included toolbar layout's binding, with its own views and variables.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Stays null until setViewmodel is called.
     */
    @Bindable
    protected ChangePasswordViewModel mViewmodel;
    /**
     * Handed to the toolbar binding in each rebind that covers it.
     */
    @Bindable
    protected ToolbarType mToolbarType;

    /**
     * The eight views and the toolbar come from the bindings array built by the subclass;
     * _localFieldCount is the number of observable slots the subclass uses.
     */
    protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView buttonChangePassword
            , ProgressBar profileProgressBar
            , TextInputEditText tietChangePasswordNewPassword
            , TextInputEditText tietChangePasswordNewPasswordRepeat
            , TextInputEditText tietChangePasswordOldPassword
            , TextInputLayout tilChangePasswordNewPassword
            , TextInputLayout tilChangePasswordNewPasswordRepeat
            , TextInputLayout tilChangePasswordOldPassword
            , ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonChangePassword = buttonChangePassword;
        this.profileProgressBar = profileProgressBar;
        this.tietChangePasswordNewPassword = tietChangePasswordNewPassword;
        this.tietChangePasswordNewPasswordRepeat = tietChangePasswordNewPasswordRepeat;
        this.tietChangePasswordOldPassword = tietChangePasswordOldPassword;
        this.tilChangePasswordNewPassword = tilChangePasswordNewPassword;
        this.tilChangePasswordNewPasswordRepeat = tilChangePasswordNewPasswordRepeat;
        this.tilChangePasswordOldPassword = tilChangePasswordOldPassword;
        this.toolbar = toolbar;
        // Registers the toolbar binding with this one as its container.
        setContainedBinding(this.toolbar);
    }

    /**
     * FragmentChangePasswordBindingImpl stores the value, sets dirty bit 0x4 and requests a
     * rebind.
     */
    public abstract void setViewmodel(@Nullable ChangePasswordViewModel viewmodel);

    @Nullable
    public ChangePasswordViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * FragmentChangePasswordBindingImpl stores the value and sets dirty bit 0x8, which touches
     * only the toolbar.
     */
    public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

    @Nullable
    public ToolbarType getToolbarType() {
        return mToolbarType;
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_change_password and returns its binding, which is cast
        // here to this type.
        return (FragmentChangePasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentChangePasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_password, null, false, bindingComponent);
    }

    public static FragmentChangePasswordBinding bind(@NonNull View view) {
        // Binds a view that was already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentChangePasswordBinding) bind(bindingComponent, view, R.layout.fragment_change_password);
    }
}
