/*
 * Builds SupportInteractor for the Toothpick injector by fetching its four repositories from the
 * given scope and passing them to the constructor in the order it declares them.
 */
package ru.zenlelix.topcontrol.buissness.support

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.support.SupportRepository

import toothpick.Factory
import toothpick.Scope

class `SupportInteractor$$Factory` : Factory<SupportInteractor> {
    override fun createInstance(scope: Scope): SupportInteractor {
        val targetScope = getTargetScope(scope)
        val apiRepository = targetScope.getInstance(ApiRepository::class.java)
        val supportRepository = targetScope.getInstance(SupportRepository::class.java)
        val prefsRepository = targetScope.getInstance(PrefsRepository::class.java)
        val filesRepository = targetScope.getInstance(FilesRepository::class.java)
        return SupportInteractor(apiRepository, supportRepository, prefsRepository, filesRepository)
    }

    /**
     * Returns the scope it was given, so the dependencies resolve in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false: the factory reports no scope annotation, so Toothpick does not tie the
     * instance to a particular scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
