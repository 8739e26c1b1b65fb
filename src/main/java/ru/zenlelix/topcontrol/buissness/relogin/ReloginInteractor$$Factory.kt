/*
 * Toothpick factory: builds a ReloginInteractor with its no-argument constructor, then fills its
 * injected fields via the member injector, using the given scope unchanged.
 */
package ru.zenlelix.topcontrol.buissness.relogin

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `ReloginInteractor$$Factory` : Factory<ReloginInteractor> {
    private val memberInjector : MemberInjector<ReloginInteractor> = `ReloginInteractor$$MemberInjector`()

    override fun createInstance(scope: Scope?): ReloginInteractor {
        val targetScope = getTargetScope(scope)
        val reloginInteractor = ReloginInteractor()
        // Injection must follow construction, because the interactor's lateinit fields stay unset
        // until this runs.
        memberInjector.inject(reloginInteractor, targetScope)
        return reloginInteractor
    }

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
