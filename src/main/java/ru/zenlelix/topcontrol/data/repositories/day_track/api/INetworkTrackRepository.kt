/*
 * Declares uploading a track's locally stored locations by track id, a logout call, and starting,
 * stopping and checking track recording.
 */
package ru.zenlelix.topcontrol.data.repositories.day_track.api

import io.reactivex.Completable
import io.reactivex.Single

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.LocationData

interface INetworkTrackRepository {
    fun saveLocalToApi(trackId: Int): Single<List<LocationData>>

    fun logoutSend(): Completable

    fun startRecordTrack()
    fun stopRecordTrack()
    fun isWorking() : Boolean
}
