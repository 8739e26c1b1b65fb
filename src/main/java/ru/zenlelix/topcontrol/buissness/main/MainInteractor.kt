/*
 * Serves the main screen by handing each call to one injected repository or interactor, and keeps
 * no state of its own. Only stopRecordAndSendTrack chains several steps. It stops the local
 * recorder, clears the day-track flag, runs networkTrackRepository.logoutSend(), deletes the
 * stored locations and then forces the logout. Each step starts only after the previous one
 * completes, and an error skips all later steps.
 */
package ru.zenlelix.topcontrol.buissness.main

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.profile.ProfileInteractor
import ru.zenlelix.topcontrol.buissness.relogin.ReloginInteractor
import ru.zenlelix.topcontrol.data.models.profile.ProfileData
import ru.zenlelix.topcontrol.data.models.profile.StatusItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.day_track.api.NetworkTrackRepository
import ru.zenlelix.topcontrol.data.repositories.day_track.track.TrackRecorderRepository
import ru.zenlelix.topcontrol.data.repositories.download_files_repository.DownloadFilesRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.updates.UpdatesRepository
import ru.zenlelix.topcontrol.data.repositories.updates.models.UpdaterData
import ru.zenlelix.topcontrol.data.repositories.user_statuses.UserStatusesRepository

/**
 * Built by MainInteractor$$Factory. The injected fields are set only after the constructor
 * returns, so nothing may read them during construction.
 */
class MainInteractor @Inject constructor() : IMainInteractor {

    @Inject
    lateinit var reloginInteractor: ReloginInteractor
    @Inject
    lateinit var profileInteractor: ProfileInteractor
    @Inject
    lateinit var userStatusesRepository: UserStatusesRepository
    @Inject
    lateinit var updatesRepository: UpdatesRepository
    @Inject
    lateinit var networkTrackRepository: NetworkTrackRepository
    @Inject
    lateinit var trackRecorderRepository: TrackRecorderRepository
    @Inject
    lateinit var prefsRepository: PrefsRepository
    @Inject
    lateinit var roomRepository: RoomRepository
    @Inject
    lateinit var downloadFilesRepository: DownloadFilesRepository

    override fun loadAndSaveStatuses() = userStatusesRepository.loadAndSaveStatuses()

    override fun getProfile(): Single<ProfileData> = profileInteractor.getProfile()

    override fun getCurrentStatus(): Flowable<StatusItem> = userStatusesRepository.getCurrentStatus()

    override fun getStatuses(): Flowable<List<StatusItem>> = userStatusesRepository.getAvailableStatuses()

    override fun setStatus(status: StatusItem) = userStatusesRepository.tryToSetStatus(status)

    override fun isNetworkAvailable() = downloadFilesRepository.isNetworkAvailable()

    override fun checkUpdates() = updatesRepository.checkIsUpdateAvailable()

    override fun downloadUpdate(updaterData: UpdaterData) = updatesRepository.downloadUpdate(updaterData)

    /**
     * This reads the flag synchronously from prefs, while isDailyTrackWorikingSingle asks
     * reloginInteractor and answers as a Single. The two come from different sources.
     */
    override fun isDailyTrackWorking() = prefsRepository.isDailyTrackWorking()

    override fun isDailyTrackWorikingSingle() = reloginInteractor.isDailyTrackWorikingSingle()

    // Tasks taken into work keep their answers only on this device.
    override fun activeTasks(): Single<List<TaskItem>> = roomRepository.loadSavedTasks("in_progress")

    override fun getLocationDataSize() = reloginInteractor.getLocationDataSize()

    /**
     * The stored points are deleted and the session is closed only after the server accepted
     * them; on an error nothing is cleared, so the caller may retry or force the logout.
     */
    override fun stopRecordAndSendTrack(): Completable =
        Completable.fromAction {
            // Runs only when the Completable is subscribed, because fromAction is lazy. If
            // stopRecordTrack throws, the chain errors before the flag or anything later is
            // touched.
            trackRecorderRepository.stopRecordTrack()
            // The flag is cleared before the send. So if logoutSend fails, the day track already
            // reads as stopped while its points stay stored.
            prefsRepository.saveDailyTrackState(false)
        }
            .andThen(networkTrackRepository.logoutSend())
            .andThen(roomRepository.deleteLocationData())
            .doOnComplete { forceLogout() }

    /**
     * Each list of ids becomes its size, e.g. stored ids [4, 9, 12] emit 3.
     */
    override fun loadCompletedExecutions(): Flowable<Int> =
        roomRepository.getCompleteExecutionsIds().map { it.size }.toFlowable()

    override fun isAuthorized() = prefsRepository.isAuthorized()

    /**
     * Also runs from stopRecordAndSendTrack's doOnComplete, on the thread that completed
     * deleteLocationData.
     */
    override fun forceLogout() = reloginInteractor.forceLogout()
}
