/*
 * Toothpick factory for TrackRecorderRepository. It resolves the four dependencies from the
 * ApplicationScope ancestor of the requesting scope and passes them to the constructor in
 * parameter order.
 */
package ru.zenlelix.topcontrol.data.repositories.day_track.track

import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.user_statuses.UserStatusesRepository
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import toothpick.Factory
import toothpick.Scope

class `TrackRecorderRepository$$Factory` : Factory<TrackRecorderRepository> {

    override fun createInstance(scope: Scope): TrackRecorderRepository {
        // Lookups use the target scope, not the requesting one, so the instance is built from
        // application-scope bindings.
        val targetScope = getTargetScope(scope)
        val roomRepository: RoomRepository = targetScope.getInstance(RoomRepository::class.java)
        val prefs: PrefsRepository = targetScope.getInstance(PrefsRepository::class.java)
        val userStatusesRepository: UserStatusesRepository = targetScope.getInstance(UserStatusesRepository::class.java)
        val locationRepository: LocationRepository = targetScope.getInstance(LocationRepository::class.java)
        return TrackRecorderRepository(roomRepository, prefs, userStatusesRepository, locationRepository)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope.getParentScope(ApplicationScope::class.java)
    }

    /**
     * Reports that the class carries a scope annotation but no singleton-providing one.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }
}
