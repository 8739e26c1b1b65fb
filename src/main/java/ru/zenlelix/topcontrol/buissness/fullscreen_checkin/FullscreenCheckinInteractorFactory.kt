/*
 * Builds FullscreenCheckinInteractor instances for Toothpick. createInstance calls the no-argument
 * constructor and then has the member injector set both repository fields from the scope. No scope
 * flags are set, and the caller's scope is used unchanged.
 */
package ru.zenlelix.topcontrol.buissness.fullscreen_checkin

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `FullscreenCheckinInteractor$$Factory` : Factory<FullscreenCheckinInteractor> {

    private val memberInjector: MemberInjector<FullscreenCheckinInteractor> =
        `FullscreenCheckinInteractor$$MemberInjector`()

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): FullscreenCheckinInteractor {
        val targetScope = getTargetScope(scope)
        val interactor = FullscreenCheckinInteractor()

        // Both lateinit repositories are unset until this call, and every interactor method needs
        // at least one of them.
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
