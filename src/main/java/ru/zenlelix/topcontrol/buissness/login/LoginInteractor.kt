/*
 * Signs a user in and uploads a track left unsent. login turns the API response into local state
 * and wipes local documents and data when the user changes. sendUnsentTrack uploads a track only
 * if it was stored for the current agent, then resets its markers.
 */
package ru.zenlelix.topcontrol.buissness.login

import io.reactivex.Completable
import javax.inject.Inject
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.day_track.api.NetworkTrackRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.ui.navigation.ScreenManager
import ru.zenlelix.topcontrol.utils.FileUtils

class LoginInteractor @Inject constructor() : ILoginInteractor {

    @Inject
    lateinit var apiRepository: ApiRepository

    @Inject
    lateinit var prefsRepository: PrefsRepository

    @Inject
    lateinit var roomRepository: RoomRepository

    @Inject
    lateinit var screenManager: ScreenManager

    @Inject
    lateinit var networkTrackRepository: NetworkTrackRepository

    override fun login(name: String, password: String, url: String): Completable {
        // These side effects run synchronously when the API responds, so they stay saved even if
        // the wipe returned below later fails.
        return apiRepository.login(name, password).flatMapCompletable {
            prefsRepository.saveAgentData(it)
            it.email?.let { email -> Logger.onLoginChange(email) }
            roomRepository.saveScreens(it.screens ?: listOf())
            screenManager.screenList = it.screens
            if (!prefsRepository.isLogged(name)) {
                prefsRepository.saveDeviceLogin(name)
            } else {
                // re-save the stored guide state
                it
                    .run {
                        prefsRepository.getGuide()
                    }
                    .run {
                        alwaysArise
                        this
                    }.let {
                        prefsRepository.saveGuideState(it)
                    }
            }
            // Compares against the previous login. If user2 signs in after user1, attachments are
            // deleted and clearAllData is returned, and its completion drives the chain. The same
            // name skips both steps.
            if (prefsRepository.getLastLogin() == name) {
                Completable.complete()
            } else {
                FileUtils.deleteDocumentsAttachments()
                roomRepository.clearAllData()
            }
        }.doOnComplete {
            prefsRepository.saveEnterData(name)
        }
    }

    override fun sendUnsentTrack(): Completable {
        // Elvis binds tighter than !=, so a missing agent counts as id -1. For example, agent 5
        // with stored user 5 goes on to the upload, while agent 5 with stored user 7 completes at
        // once.
        return if (prefsRepository.getAgentData()?.id ?: -1 != prefsRepository.getUserIdNotPostedTrack()) {
            Completable.complete()
        } else {
            val idTrack = prefsRepository.getUnsentTrackId()
            if (idTrack > 0)
                networkTrackRepository.saveLocalToApi(idTrack).flatMapCompletable {
                    Completable.create {
                        it.onComplete()
                    }
                }.doOnComplete {
                    prefsRepository.setUnsentTrackId(-1)
                    prefsRepository.setUserIdNotPostedTrack(-1)
                }
            else Completable.complete()
        }
    }
}
