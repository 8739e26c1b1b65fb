/*
 * Contract for starting, stopping and checking a location track recording.
 */
package ru.zenlelix.topcontrol.data.repositories.day_track.track

interface ITrackRecorderRepository {

    fun startRecordTrack()

    fun stopRecordTrack(): Int

    fun isWorking(): Boolean
}
