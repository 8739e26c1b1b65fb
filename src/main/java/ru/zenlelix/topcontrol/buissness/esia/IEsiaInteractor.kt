/*
 * Contract for saving a login's token, client id and uid, reported through a Completable.
 */
package ru.zenlelix.topcontrol.buissness.esia

import io.reactivex.Completable

interface IEsiaInteractor {
    fun saveLoginData(token: String, clientId: String, uid: String): Completable
}
