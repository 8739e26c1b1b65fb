/*
 * Toothpick factory that builds StateRepository with its no-argument constructor, then has the
 * member injector fill its database from the given scope.
 */
package ru.zenlelix.topcontrol.data.repositories.room.state

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `StateRepository$$Factory` : Factory<StateRepository> {
    override fun createInstance(scope: Scope): StateRepository {
        val targetScope = getTargetScope(scope)
        val stateRepository = StateRepository()
        memberInjector.inject(stateRepository, targetScope)
        return stateRepository
    }

    private val memberInjector: MemberInjector<StateRepository> = `StateRepository$$MemberInjector`()

    /**
     * With both annotation flags false and the target scope unchanged, each createInstance call
     * yields a new instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
