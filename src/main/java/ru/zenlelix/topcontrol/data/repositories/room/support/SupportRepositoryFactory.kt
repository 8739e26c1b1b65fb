/*
 * Toothpick factory that builds SupportRepository with its no-argument constructor, then has the
 * member injector fill its database from the given scope.
 */
package ru.zenlelix.topcontrol.data.repositories.room.support

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `SupportRepository$$Factory` : Factory<SupportRepository> {
    override fun createInstance(scope: Scope): SupportRepository {
        val targetScope = getTargetScope(scope)
        val supportRepository = SupportRepository()
        memberInjector.inject(supportRepository, targetScope)
        return supportRepository
    }

    private val memberInjector: MemberInjector<SupportRepository> = `SupportRepository$$MemberInjector`()

    /**
     * With both annotation flags false and the scope passed through unchanged, every
     * createInstance call returns a fresh instance.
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
