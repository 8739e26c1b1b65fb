/*
 * Contract for signing in and for uploading a track left unsent.
 */
package ru.zenlelix.topcontrol.buissness.login

import io.reactivex.Completable

interface ILoginInteractor {

    fun login(name: String, password: String, url: String): Completable

    fun sendUnsentTrack(): Completable
}
