package ru.zenlelix.topcontrol.buissness.main

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import ru.zenlelix.topcontrol.data.models.profile.ProfileData
import ru.zenlelix.topcontrol.data.models.profile.StatusItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.updates.models.UpdaterData

/**
 * Main screen: user statuses, profile header, app updates, unsent executions and logout.
 */
interface IMainInteractor {
    fun loadAndSaveStatuses(): Completable
    fun getProfile(): Single<ProfileData>
    fun getCurrentStatus(): Flowable<StatusItem>
    fun getStatuses(): Flowable<List<StatusItem>>
    fun setStatus(status: StatusItem): Completable
    fun isNetworkAvailable(): Boolean
    fun checkUpdates(): Single<Pair<UpdaterData, Boolean>>
    fun downloadUpdate(updaterData: UpdaterData): Single<String>
    fun isDailyTrackWorking(): Boolean
    fun isDailyTrackWorikingSingle(): Single<Boolean>
    fun activeTasks(): Single<List<TaskItem>>
    fun getLocationDataSize(): Single<Int>
    /**
     * Stops the day track, sends its points and logs out once the server has them.
     */
    fun stopRecordAndSendTrack(): Completable
    /**
     * Emits the number of executions completed offline and not sent yet.
     */
    fun loadCompletedExecutions(): Flowable<Int>
    fun isAuthorized(): Boolean
    fun forceLogout()
}
