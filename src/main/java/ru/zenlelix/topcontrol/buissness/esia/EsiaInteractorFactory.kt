/*
 * Toothpick factory for EsiaInteractor: createInstance calls the no-argument constructor, then
 * injects prefsRepository through a member injector that is created once with the factory and
 * reused for every instance.
 */
package ru.zenlelix.topcontrol.buissness.esia

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `EsiaInteractor$$Factory`() :
    Factory<EsiaInteractor> {

    private val memberInjector: MemberInjector<EsiaInteractor>

    init {
        memberInjector = `EsiaInteractor$$MemberInjector`()
    }

    override fun createInstance(scope: Scope): EsiaInteractor {
        val targetScope = getTargetScope(scope)
        val interactor = EsiaInteractor()
        memberInjector.inject(interactor, targetScope)
        return interactor
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Unscoped, so each call builds a fresh interactor from the requesting scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
