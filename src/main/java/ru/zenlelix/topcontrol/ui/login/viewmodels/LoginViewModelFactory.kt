/*
 * Toothpick factory that builds a LoginViewModel with its no-argument constructor and fills its
 * injected fields from the given scope. It reports no scope annotation, so each createInstance
 * call yields a new instance.
 */
package ru.zenlelix.topcontrol.ui.login.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `LoginViewModel$$Factory` : Factory<LoginViewModel> {

    private val memberInjector: MemberInjector<LoginViewModel> = `LoginViewModel$$MemberInjector`()

    override fun createInstance(scope: Scope): LoginViewModel {
        val scope = getTargetScope(scope)
        val instance = LoginViewModel()
        memberInjector.inject(instance, scope)
        return instance
    }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
