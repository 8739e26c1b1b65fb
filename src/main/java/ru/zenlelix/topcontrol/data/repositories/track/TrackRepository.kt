/*
 * Controls recording of the user's track by starting and stopping TrackService and keeping three
 * shared values in PrefsRepository: the recorded component, the write flag and the execution id of
 * the running service. The two start methods differ only in that restrartRecording first deletes
 * stored track points; pauseRecording resets the values and stores an empty TrackAnswer.
 * isTrackRecording reads the same prefs back, so it agrees with whatever the start and pause
 * methods last wrote.
 */
package ru.zenlelix.topcontrol.data.repositories.track

import android.content.Context
import android.content.Intent
import io.reactivex.Completable
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.answers.TrackAnswer
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.services.TrackService
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import javax.inject.Inject

/**
 * Репозиторий для управления сервисом записи трека пользователя
 */

@ApplicationScope
class TrackRepository @Inject constructor() : ITrackRepository {

    /**
     * Set by the member injector after construction; reading any of these fields before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var prefsRepository: PrefsRepository

    @Inject
    lateinit var roomRepository: RoomRepository

    /**
     * Completable.create defers every step until subscription, and the steps then run
     * synchronously in order.
     */
    override fun restrartRecording(id: ComponentIdItem): Completable = Completable.create { emitter ->
        roomRepository.deleteTrackPointsItems(id)
        prefsRepository.saveTrackComponentId(id)
        prefsRepository.setIsRunningTrackWrite(true)
        val intent = Intent(context, TrackService::class.java)
        context.startService(intent)
        prefsRepository.saveTrackServiceRunning(id.executionId)
        emitter.onComplete()
    }

    override fun continueRecording(id: ComponentIdItem): Completable = Completable.create { emitter ->
        prefsRepository.saveTrackComponentId(id)
        prefsRepository.setIsRunningTrackWrite(true)
        val intent = Intent(context, TrackService::class.java)
        context.startService(intent)
        prefsRepository.saveTrackServiceRunning(id.executionId)
        emitter.onComplete()
    }

    override fun pauseRecording(id: ComponentIdItem): Completable = Completable.create { emitter ->
        prefsRepository.setIsRunningTrackWrite(false)
        context.stopService(Intent(context, TrackService::class.java))
        // The value -1 marks that no service is running, so isServiceRunning matches only an
        // execution id of -1.
        prefsRepository.saveTrackServiceRunning(-1)
        roomRepository.setAnswer(id, TrackAnswer(null, null))
        emitter.onComplete()
    }

    override fun isTrackRecording(id: ComponentIdItem): Boolean {
        val saveConditionElem = prefsRepository.getSavedTrackComponentId()
        // All three must hold: the service pref equals id.executionId, the saved component equals
        // id by equals, and the write flag is true.
        if (isServiceRunning(id.executionId) && id == saveConditionElem) {
            if (prefsRepository.getRunningTrackWrite()) {
                return true
            }
        }
        return false
    }

    fun isServiceRunning(executionId: Int): Boolean =
        prefsRepository.getTrackServiceRunning() == executionId

}
