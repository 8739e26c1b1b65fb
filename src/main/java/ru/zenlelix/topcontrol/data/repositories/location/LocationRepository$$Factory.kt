/*
 * Builds LocationRepository for Toothpick by taking the Context from the nearest parent scope
 * bound to ApplicationScope and passing it to the constructor. There is no member injector,
 * because every dependency arrives through the constructor.
 */
package ru.zenlelix.topcontrol.data.repositories.location

import android.content.Context

import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope

import toothpick.Factory
import toothpick.Scope

class `LocationRepository$$Factory` : Factory<LocationRepository> {

    override fun createInstance(scope: Scope): LocationRepository {
        val targetScope = getTargetScope(scope)
        val context = targetScope.getInstance(Context::class.java)
        return LocationRepository(context)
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
