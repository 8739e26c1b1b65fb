/*
 * Selfie contract: create a photo file path, prepare a photo with location, send photo and
 * location.
 */
package ru.zenlelix.topcontrol.buissness.selfie

import io.reactivex.Completable
import io.reactivex.Single

interface ISelfieInteractor {
    fun sendPhotoAndLocation(url: String): Completable
    fun preparePhoto(url: String, deviceId: String): Completable
    fun createPhotoFile(): Single<String>
}
