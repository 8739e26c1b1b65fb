/*
 * Password change contract whose Completable carries no value, only completion or an error.
 */
package ru.zenlelix.topcontrol.buissness.change_password

import io.reactivex.Completable

interface IChangePasswordInteractor {
    fun updateProfile(newPassword: String, oldPassword: String, passwordConfirmation: String): Completable
}
