/*
 * Creates SplashInteractor with its no-arg constructor, then fills its lateinit fields through
 * SplashInteractor$$MemberInjector from the same scope. Injection has to finish before the
 * instance is returned, because the interactor's methods read those fields.
 */
package ru.zenlelix.topcontrol.buissness.splash

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `SplashInteractor$$Factory` : Factory<SplashInteractor> {

    private val memberInjector: MemberInjector<SplashInteractor> = `SplashInteractor$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): SplashInteractor {
        val targetScope = getTargetScope(scope)
        val splashInteractor = SplashInteractor()
        // The fields are set after construction, so no constructor or initializer code in
        // SplashInteractor can use them.
        memberInjector.inject(splashInteractor, targetScope)
        return splashInteractor
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
