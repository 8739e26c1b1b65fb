/*
 * Creates MainInteractor instances for Toothpick: a call to the no-argument constructor, then
 * field injection by MainInteractor$$MemberInjector from the scope the request arrived in.
 */
package ru.zenlelix.topcontrol.buissness.main

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `MainInteractor$$Factory` : Factory<MainInteractor> {
    private val memberInjector: MemberInjector<MainInteractor> = `MainInteractor$$MemberInjector`()

    override fun createInstance(scope: Scope): MainInteractor {
        val targetScope = getTargetScope(scope)
        val mainInteractor = MainInteractor()
        memberInjector.inject(mainInteractor, targetScope)
        return mainInteractor
    }

    /**
     * With no scope annotation, the dependencies come from the requesting scope itself.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
