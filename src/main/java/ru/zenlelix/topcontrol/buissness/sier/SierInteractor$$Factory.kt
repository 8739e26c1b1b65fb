/*
 * Builds SierInteractor for a Toothpick scope and takes PrefsRepository and ApiRepository from the
 * scope it is given. Both annotation checks return false, so the factory declares no scope or
 * singleton binding for what it creates.
 */
package ru.zenlelix.topcontrol.buissness.sier

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import toothpick.Factory
import toothpick.Scope

class `SierInteractor$$Factory` : Factory<SierInteractor> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): SierInteractor {
        val targetScope = getTargetScope(scope)
        return SierInteractor(targetScope.getInstance(PrefsRepository::class.java), targetScope.getInstance(ApiRepository::class.java))
    }

    /**
     * Returns the caller's scope unchanged, so both dependencies are resolved from the scope where
     * the lookup started.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
