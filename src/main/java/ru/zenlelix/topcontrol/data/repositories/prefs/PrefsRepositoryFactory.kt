/*
 * Builds PrefsRepository for Toothpick by reporting the class as scope-annotated, finding the
 * enclosing ApplicationScope and constructing the repository with the Context bound there.
 */
package ru.zenlelix.topcontrol.data.repositories.prefs

import android.content.Context

import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope

import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its generated class name.
class `PrefsRepository$$Factory` : Factory<PrefsRepository> {
    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Walks up from the requesting scope to the parent annotated with ApplicationScope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope.getParentScope(ApplicationScope::class.java)
    }

    override fun createInstance(scope: Scope): PrefsRepository {
        // The Context must be bound in that target scope, not only in the child scope that made
        // the request.
        val context = getTargetScope(scope).getInstance(
            Context::class.java
        )
        return PrefsRepository(context)
    }
}
