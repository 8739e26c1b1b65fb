/*
 * Toothpick factory that makes a new ProfilePickPositionInteractor on each createInstance call and
 * passes it to the member injector, which sets its location repository from the scope.
 */
package ru.zenlelix.topcontrol.buissness.profile_pick_position

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `ProfilePickPositionInteractor$$Factory` : Factory<ProfilePickPositionInteractor> {

    private val memberInjector: MemberInjector<ProfilePickPositionInteractor> =
        `ProfilePickPositionInteractor$$MemberInjector`()

    override fun createInstance(scope: Scope): ProfilePickPositionInteractor {
        val targetScope = getTargetScope(scope)
        val provider = ProfilePickPositionInteractor()
        val memberInjector = memberInjector
        memberInjector.inject(provider, targetScope)
        return provider
    }

    /**
     * With both annotation flags false, the result is neither bound to a particular scope nor
     * cached as a scope singleton.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
