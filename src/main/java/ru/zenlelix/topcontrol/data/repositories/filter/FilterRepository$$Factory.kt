/*
 * Builds FilterRepository for Toothpick by resolving the nearest parent scope bound to
 * ApplicationScope, constructing the repository with its empty constructor and then filling its
 * injected fields through the member injector.
 */
package ru.zenlelix.topcontrol.data.repositories.filter

import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `FilterRepository$$Factory` : Factory<FilterRepository> {

    private val memberInjector: MemberInjector<FilterRepository>

    init {
        memberInjector = `FilterRepository$$MemberInjector`()
    }

    override fun createInstance(scope: Scope): FilterRepository {
        val targetScope = getTargetScope(scope)
        val filterRepository = FilterRepository()
        // Injection has to follow construction, because apiRepository is lateinit and stays unset
        // until this call.
        memberInjector.inject(filterRepository, targetScope)
        return filterRepository
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope.getParentScope(ApplicationScope::class.java)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }
}
