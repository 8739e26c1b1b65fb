/*
 * Fills all five injected fields of a LoginInteractor from the given Toothpick scope, looking each
 * one up by its class.
 */
package ru.zenlelix.topcontrol.buissness.login

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.day_track.api.NetworkTrackRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.ui.navigation.ScreenManager

import toothpick.MemberInjector
import toothpick.Scope

class `LoginInteractor$$MemberInjector` : MemberInjector<LoginInteractor> {

    /**
     * Must run before login or sendUnsentTrack, because a field left unset throws
     * UninitializedPropertyAccessException on first use. The order of the lookups does not matter.
     */
    override fun inject(session: LoginInteractor, scope: Scope) {
        session.apiRepository = scope.getInstance(ApiRepository::class.java)
        session.prefsRepository = scope.getInstance(PrefsRepository::class.java)
        session.roomRepository = scope.getInstance(RoomRepository::class.java)
        session.screenManager = scope.getInstance(ScreenManager::class.java)
        session.networkTrackRepository = scope.getInstance(NetworkTrackRepository::class.java)
    }
}
