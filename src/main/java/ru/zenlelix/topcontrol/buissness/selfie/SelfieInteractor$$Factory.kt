/*
 * Toothpick factory: constructs a SelfieInteractor with its no-argument constructor, then injects
 * its fields through the member injector using the scope as given.
 */
package ru.zenlelix.topcontrol.buissness.selfie

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `SelfieInteractor$$Factory` : Factory<SelfieInteractor> {
    private val memberInjector: MemberInjector<SelfieInteractor> = `SelfieInteractor$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun createInstance(scope: Scope?): SelfieInteractor {
        val targetScope = getTargetScope(scope)
        val selfieInteractor = SelfieInteractor()
        // Until this runs, the interactor's lateinit repositories are unset and any method call
        // would throw.
        memberInjector.inject(selfieInteractor, targetScope)
        return selfieInteractor
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
