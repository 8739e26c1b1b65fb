/*
 * Backs the password-change screen: updateProfile hands the three strings to the injected
 * interactor and returns its Completable. exit sends the router back to the screen keyed
 * "profile".
 */
package ru.zenlelix.topcontrol.ui.profile.viewmodels

import io.reactivex.Completable

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.change_password.IChangePasswordInteractor
import ru.zenlelix.topcontrol.toothpick.change_password.ChangePasswordModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel

class ChangePasswordViewModel : BaseLifecycleViewModel() {

    @Inject
    protected lateinit var interactor: IChangePasswordInteractor

    override fun getModule() = ChangePasswordModule()

    /**
     * Nothing runs until the caller subscribes; the new password comes before the old one in the
     * argument order.
     */
    fun updateProfile(newPassword: String, oldPassword: String, passwordConfirmation: String): Completable =
        interactor.updateProfile(newPassword, oldPassword, passwordConfirmation)

    fun exit() {
        router.backTo("profile")
    }
}
