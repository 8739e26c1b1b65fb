/*
 * A Toothpick factory for RoomRepository. It resolves the enclosing ApplicationScope, builds the
 * repository with its no-argument constructor, then fills its fields through the member injector
 * before returning it.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick finds this factory by its class name.
class `RoomRepository$$Factory` : Factory<RoomRepository> {
    private val memberInjector: MemberInjector<RoomRepository> =
        `RoomRepository$$MemberInjector`()

    override fun getTargetScope(scope: Scope?): Scope {
        // A null scope throws here; dependencies are taken from the ApplicationScope parent, not
        // from the caller's own scope.
        return scope!!.getParentScope(ApplicationScope::class.java)
    }

    override fun createInstance(scope: Scope?): RoomRepository {
        val targetScope = getTargetScope(scope)

        val repository = RoomRepository()

        memberInjector.inject(repository, targetScope)
        return repository
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
