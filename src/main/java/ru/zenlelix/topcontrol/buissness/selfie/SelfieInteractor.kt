/*
 * Handles selfie photos: it creates a photo file, prepares a photo by compressing it and passing a
 * fresh location and the device id to putInfoToExif, and sends a photo URL with coordinates to the
 * API. Both location-based methods take only the first location emitted and fail if that stream
 * ends empty. The member injector fills the fields after construction.
 */
package ru.zenlelix.topcontrol.buissness.selfie

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository

class SelfieInteractor @Inject constructor() : ISelfieInteractor {

    @Inject
    lateinit var apiRepository: ApiRepository
    @Inject
    lateinit var filesRepository: FilesRepository
    @Inject
    lateinit var locationRepository: LocationRepository

    override fun sendPhotoAndLocation(url: String): Completable {
        return locationRepository.getLocation(1000)
            .firstOrError()
            .flatMapCompletable {
                filesRepository
                apiRepository.sendAuthLocationAndPhoto(url, it.latitude, it.longitude)
                    .subscribeOn(Schedulers.io())
            }
    }

    /**
     * Compression finishes before the EXIF step starts, since andThen subscribes to the second
     * Completable only after the first completes.
     */
    override fun preparePhoto(url: String, deviceId: String): Completable {
        return locationRepository.getLocation(1000)
            .firstOrError()
            .flatMapCompletable { location ->
                filesRepository.compressBitmap(url, 1000, 90)
                    .andThen(filesRepository.putInfoToExif(url, location, false, deviceId))
            }
    }


    override fun createPhotoFile(): Single<String> {
        return filesRepository.createPhotoAvatarFile()
    }
}
