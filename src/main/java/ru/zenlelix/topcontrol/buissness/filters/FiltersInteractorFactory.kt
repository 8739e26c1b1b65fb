/*
 * Builds FiltersInteractor instances for Toothpick. createInstance first calls the no-argument
 * constructor and then has the member injector fill its injected field from the given scope.
 * Neither scope flag is set, and the target scope is the caller's scope unchanged.
 */
package ru.zenlelix.topcontrol.buissness.filters

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `FiltersInteractor$$Factory` : Factory<FiltersInteractor> {

    private val memberInjector: MemberInjector<FiltersInteractor> = `FiltersInteractor$$MemberInjector`()

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): FiltersInteractor {
        val targetScope = getTargetScope(scope)
        val interactor = FiltersInteractor()

        // Without this step, prefsRepository stays unset and the first filters call fails.
        memberInjector.inject(interactor, targetScope)
        return interactor
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
