/*
 * Resolves the five repository fields of SplashInteractor from a Toothpick scope and assigns them
 * directly.
 */
package ru.zenlelix.topcontrol.buissness.splash

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.day_track.api.NetworkTrackRepository
import ru.zenlelix.topcontrol.data.repositories.day_track.track.TrackRecorderRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import toothpick.MemberInjector
import toothpick.Scope

class `SplashInteractor$$MemberInjector` : MemberInjector<SplashInteractor> {
    /**
     * Each repository is looked up in the given scope in field order. If a lookup throws, the
     * later fields stay unset, and reading an unset lateinit field throws
     * UninitializedPropertyAccessException.
     */
    override fun inject(splashInteractor: SplashInteractor, scope: Scope) {
        splashInteractor.prefsRepository = scope.getInstance(PrefsRepository::class.java)
        splashInteractor.apiRepository = scope.getInstance(ApiRepository::class.java)
        splashInteractor.networkTrackRepository = scope.getInstance(NetworkTrackRepository::class.java)
        splashInteractor.trackRecorderRepository = scope.getInstance(TrackRecorderRepository::class.java)
        splashInteractor.roomRepository = scope.getInstance(RoomRepository::class.java)
    }
}
