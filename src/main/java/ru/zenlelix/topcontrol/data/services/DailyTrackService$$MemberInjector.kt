/*
 * Fills DailyTrackService's three repository fields by looking up each class in the given
 * Toothpick scope. The service triggers this through Toothpick.inject in onCreate, so the fields
 * are usable only after that call.
 */
package ru.zenlelix.topcontrol.data.services

import ru.zenlelix.topcontrol.data.repositories.day_track.api.NetworkTrackRepository
import ru.zenlelix.topcontrol.data.repositories.day_track.track.TrackRecorderRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import toothpick.MemberInjector
import toothpick.Scope

class `DailyTrackService$$MemberInjector`: MemberInjector<DailyTrackService> {
    override fun inject(target: DailyTrackService, scope: Scope) {
        target.trackRecorderRepository = scope.getInstance(TrackRecorderRepository::class.java)
        target.networkTrackRepository = scope.getInstance(NetworkTrackRepository::class.java)
        target.prefsRepository = scope.getInstance(PrefsRepository::class.java)
    }
}
