/*
 * Builds LazyDbRepository for Toothpick by climbing from the requesting scope to its parent scope
 * annotated ApplicationScope and passing the Context bound there to the constructor.
 */
package ru.zenlelix.topcontrol.data.repositories.data.repositories.lazy_db

import android.content.Context

import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope

import toothpick.Factory
import toothpick.Scope

class `LazyDbRepository$$Factory` : Factory<LazyDbRepository> {

    override fun createInstance(scope: Scope): LazyDbRepository {
        val targetScope = getTargetScope(scope)
        val context = targetScope.getInstance<Context>(Context::class.java)
        return LazyDbRepository(context)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope.getParentScope(ApplicationScope::class.java);
    }

    /**
     * Returns true because the class carries ApplicationScope, so the instance is tied to that
     * scope and not to the caller's.
     */
    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
