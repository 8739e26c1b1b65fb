/*
 * Lets the user change their password. The button handler reads the old password, the new one and
 * its repeat from the bound text fields and checks them with doCheck. If they pass, it sends them
 * through viewModel.updateProfile on an IO thread and handles the outcome on the main thread.
 * Success shows a dialog that cannot be dismissed and whose Ok button calls viewModel.exit(); a
 * failed check or a request error shows a message dialog. The request is kept in one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package ru.zenlelix.topcontrol.ui.profile.views

import android.app.AlertDialog
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentChangePasswordBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.profile.viewmodels.ChangePasswordViewModel

class ChangePasswordFragment : BaseToolbarFragment<ChangePasswordViewModel, FragmentChangePasswordBinding>() {
    /**
     * Holds the password update subscription so onDestroy can dispose it.
     */
    private val subscribe = CompositeDisposable()
    override fun getLayoutId() = R.layout.fragment_change_password
    override fun getToolbar(): Toolbar = binding.toolbar.tb

    override fun setupBinding() {
        super.setupBinding()
        toolbarType.title.value = "Смена пароля"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.buttonChangePassword.setOnClickListener {
            val newPassword = binding.tietChangePasswordNewPassword.text.toString()
            val oldPassword = binding.tietChangePasswordOldPassword.text.toString()
            val passwordConfirmation = binding.tietChangePasswordNewPasswordRepeat.text.toString()
            // A failed check sends nothing and only shows the generic prompt to recheck the input.
            if (doCheck(newPassword, oldPassword, passwordConfirmation)) {
                // Results come back on the main thread because both outcomes show dialogs. An
                // error with a null message falls back to its toString text.
                subscribe.add(
                    viewModel.updateProfile(newPassword, oldPassword, passwordConfirmation)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ createDialog().show() }, { showMessageDialog(it.message ?: it.toString()) }))
            } else showMessageDialog("Пожалуйста проверьте введенные данные")
        }
    }

    // All fields must be filled in and the new password must match its confirmation
    private fun doCheck(newPassword: String, oldPassword: String, passwordConfirmation: String): Boolean =
        (newPassword.isNotEmpty() &&
                passwordConfirmation.isNotEmpty() &&
                oldPassword.isNotEmpty()) &&
                newPassword == passwordConfirmation

    private fun createDialog(): AlertDialog {
        val builder = AlertDialog.Builder(activity)
        builder
            .setMessage("Пароль успешно изменен")
            .setPositiveButton("Ok") { _, _ ->
                viewModel.exit()
            }
        val dialog = builder.create()
        // Without a way to cancel, Ok is the only way to close the dialog, so viewModel.exit()
        // always runs after a successful change.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops a pending request from showing a dialog after the fragment is gone.
        subscribe.dispose()
    }
}
