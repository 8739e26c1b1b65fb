/*
 * Answers splash-screen questions from PrefsRepository: whether the user is authorized and whether
 * agent data is stored. It also starts track recording when the daily-track flag is set. The
 * repositories arrive by field injection after construction, so every method depends on the member
 * injector having run first.
 */
package ru.zenlelix.topcontrol.buissness.splash

import io.reactivex.Single
import javax.inject.Inject
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.day_track.api.NetworkTrackRepository
import ru.zenlelix.topcontrol.data.repositories.day_track.track.TrackRecorderRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository

class SplashInteractor @Inject constructor() : ISplashInteractor {

    private val SPLASH_DISPLAY_LENGTH = 1000

    /**
     * Set by the member injector. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var prefsRepository: PrefsRepository

    @Inject
    lateinit var apiRepository: ApiRepository

    @Inject
    lateinit var networkTrackRepository : NetworkTrackRepository

    @Inject
    lateinit var trackRecorderRepository: TrackRecorderRepository

    @Inject
    lateinit var roomRepository: RoomRepository

    override fun isAuthorized(): Boolean {
        return prefsRepository.isAuthorized()
    }

    /**
     * The check waits until subscribe. It emits true when stored agent data is non-null and false
     * otherwise.
     */
    override fun proceedLoadAuthorization(): Single<Boolean> {
        return Single.create { emmiter ->
            if(prefsRepository.getAgentData() != null) {
                emmiter.onSuccess(true)
            } else {
                emmiter.onSuccess(false)
            }
        }
    }

    override fun checkDailyTrackStatus() {
        // Both the track recorder and the network track repository start recording only when the
        // daily-track flag is on. When the flag is off, nothing is started or stopped here.
        if (prefsRepository.isDailyTrackWorking()) {
            trackRecorderRepository.startRecordTrack()
            networkTrackRepository.startRecordTrack()
        }
    }
}
