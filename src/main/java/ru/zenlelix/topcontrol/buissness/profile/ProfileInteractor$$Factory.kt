/*
 * Toothpick factory that builds a ProfileInteractor with its no-argument constructor, then hands
 * it to the member injector to fill its injected fields from the given scope.
 */
package ru.zenlelix.topcontrol.buissness.profile

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `ProfileInteractor$$Factory` : Factory<ProfileInteractor> {

    private val memberInjector: MemberInjector<ProfileInteractor> = `ProfileInteractor$$MemberInjector`()

    override fun createInstance(scope: Scope): ProfileInteractor {
        val targetScope = getTargetScope(scope)
        val profileInteractor = ProfileInteractor()
        val memberInjector = memberInjector
        memberInjector.inject(profileInteractor, targetScope)
        return profileInteractor
    }

    /**
     * Both flags are false, so the instance is not tied to a named scope or kept as a scope
     * singleton.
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
