package ru.zenlelix.topcontrol.data.repositories.api

import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick finds this factory by its class name.
class `ApiRepository$$Factory` : Factory<ApiRepository> {
    private val memberInjector: MemberInjector<ApiRepository> =
        `ApiRepository$$MemberInjector`()

    override fun getTargetScope(scope: Scope?): Scope {
        // One client for the whole app: reloginSubject must be the same for every caller.
        return scope!!.getParentScope(ApplicationScope::class.java)
    }

    override fun createInstance(scope: Scope?): ApiRepository {
        val targetScope = getTargetScope(scope)

        val repository = ApiRepository()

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
