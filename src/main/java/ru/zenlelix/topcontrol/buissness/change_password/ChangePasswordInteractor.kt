/*
 * Changes the password through the API: updateProfile passes the three strings to
 * ApiRepository.changePassword and returns its Completable unchanged, with no local validation.
 */
package ru.zenlelix.topcontrol.buissness.change_password

import io.reactivex.Completable

import javax.inject.Inject

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository

class ChangePasswordInteractor @Inject constructor():
    IChangePasswordInteractor {

    @Inject lateinit var apiRepository: ApiRepository
    @Inject lateinit var prefsRepository: PrefsRepository

    override fun updateProfile(
        newPassword: String,
        oldPassword: String,
        passwordConfirmation: String
    ): Completable {
        // Arguments keep the order new, old, confirmation, and swapping them would send the wrong
        // value.
        return apiRepository.changePassword(
            newPassword,
            oldPassword,
            passwordConfirmation
        )
    }
}
