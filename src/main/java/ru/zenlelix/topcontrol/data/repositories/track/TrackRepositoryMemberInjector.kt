/*
 * Fills the three lateinit fields of TrackRepository by looking up Context, RoomRepository and
 * PrefsRepository in the given scope; the factory calls it right after construction, and the
 * repository methods rely on these fields.
 */
package ru.zenlelix.topcontrol.data.repositories.track

import android.content.Context
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import toothpick.MemberInjector
import toothpick.Scope

class `TrackRepository$$MemberInjector` : MemberInjector<TrackRepository> {
    override fun inject(memberInstance: TrackRepository, scope: Scope) {
        memberInstance.context = scope.getInstance(Context::class.java)
        memberInstance.roomRepository = scope.getInstance(RoomRepository::class.java)
        memberInstance.prefsRepository = scope.getInstance(PrefsRepository::class.java)
    }
}
