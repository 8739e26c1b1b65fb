/*
 * This Toothpick factory resolves the ancestor scope marked ApplicationScope and builds the
 * repository with its no-argument constructor. The member injector then fills the repository's
 * fields from that same scope. Because hasScopeAnnotation returns true, Toothpick binds the
 * instance to that scope.
 */
package ru.zenlelix.topcontrol.data.repositories.audio

import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `AudioRepository$$Factory` : Factory<AudioRepository> {

    private val memberInjector: MemberInjector<AudioRepository>

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope.getParentScope(ApplicationScope::class.java)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): AudioRepository {
        val targetScope = getTargetScope(scope)
        val repository = AudioRepository()
        memberInjector.inject(repository, targetScope)
        return repository
    }

    init {
        memberInjector = `AudioRepository$$MemberInjector`()
    }
}
