/*
 * Fills the five lateinit repository and navigation fields of a ReloginInteractor by looking up
 * each type in the Toothpick scope, one getInstance call per field.
 */
package ru.zenlelix.topcontrol.buissness.relogin

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.day_track.track.TrackRecorderRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.ui.navigation.ScreenManager
import toothpick.MemberInjector
import toothpick.Scope

class `ReloginInteractor$$MemberInjector` : MemberInjector<ReloginInteractor> {
    /**
     * Must run before any interactor method, since under Kotlin lateinit rules reading a field it
     * has not set throws UninitializedPropertyAccessException.
     */
    override fun inject(target: ReloginInteractor, scope: Scope) {
        target.apiRepository = scope.getInstance(ApiRepository::class.java)
        target.prefsRepository = scope.getInstance(PrefsRepository::class.java)
        target.trackRecorderRepository = scope.getInstance(TrackRecorderRepository::class.java)
        target.roomRepository = scope.getInstance(RoomRepository::class.java)
        target.screenManager = scope.getInstance(ScreenManager::class.java)
    }
}
