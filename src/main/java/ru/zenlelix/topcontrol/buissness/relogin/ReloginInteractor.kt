package ru.zenlelix.topcontrol.buissness.relogin

import javax.inject.Inject
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.day_track.track.TrackRecorderRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.ui.navigation.ScreenManager

class ReloginInteractor : IReloginInteractor {

    @Inject
    lateinit var apiRepository: ApiRepository
    @Inject
    lateinit var prefsRepository: PrefsRepository
    @Inject
    lateinit var trackRecorderRepository: TrackRecorderRepository
    @Inject
    lateinit var roomRepository: RoomRepository
    @Inject
    lateinit var screenManager: ScreenManager

    override fun isDailyTrackWorikingSingle() = prefsRepository.isDailyTrackWorkingSingle()

    override fun getLocationDataSize() = roomRepository.getLocationDataSize()

    /**
     * Saves the unsent track id and its owner's id before logout. A missing agentData is stored as
     * -1. Each open screen calls this; only the call that stops a track saves, so the later ones
     * keep the pending track.
     */
    override fun stopRecordTrack() {
        val trackId = trackRecorderRepository.stopRecordTrack()
        if (trackId != -1) {
            prefsRepository.setUnsentTrackId(trackId)
            // Read agentData here, before logout below runs.
            prefsRepository.setUserIdNotPostedTrack(prefsRepository.getAgentData()?.id ?: -1)
        }
        prefsRepository.saveDailyTrackState(false)
        prefsRepository.logout()
    }

    override fun isNeedRelogin() = apiRepository.reloginSubject
    /**
     * Resets the old-task-cleaned flag and esiaMode along with logout. Track state is left as it
     * is.
     */
    override fun forceLogout() {
        prefsRepository.setOldTaskCleaned(false)
        prefsRepository.logout()
        screenManager.isEsiaMode = false
    }

    override fun reloginDone() {
        // Pushes false onto the shared subject, so every subscriber sees the relogin cleared.
        apiRepository.reloginEmitter.onNext(false)
    }

}
