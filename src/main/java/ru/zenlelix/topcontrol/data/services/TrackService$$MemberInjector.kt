/*
 * Sets TrackService's three repository fields by fetching each type from the given scope. The
 * factory calls this right after construction, so all three are set before the instance is
 * returned.
 */
package ru.zenlelix.topcontrol.data.services

import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import toothpick.MemberInjector
import toothpick.Scope

class `TrackService$$MemberInjector` : MemberInjector<TrackService> {
    override fun inject(target: TrackService, scope: Scope) {
        target.prefsRepository = scope.getInstance(PrefsRepository::class.java)
        target.roomRepository = scope.getInstance(RoomRepository::class.java)
        target.locationRepository = scope.getInstance(LocationRepository::class.java)
    }
}
