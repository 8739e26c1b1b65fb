/*
 * Saves the token, client id and uid from a login through PrefsRepository.saveHeadersData, wrapped
 * in a Completable.
 */
package ru.zenlelix.topcontrol.buissness.esia

import io.reactivex.Completable

import javax.inject.Inject

import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository

class EsiaInteractor @Inject constructor() : IEsiaInteractor {

    @Inject
    lateinit var prefsRepository: PrefsRepository

    override fun saveLoginData(token: String, clientId: String, uid: String): Completable {
        // The save runs only on subscription, on the subscribing thread, and an exception it
        // throws reaches the subscriber as onError.
        return Completable.create {
            prefsRepository.saveHeadersData(token, clientId, uid)
            it.onComplete()
        }
    }

}
