/*
 * Builds SupportViewModel through Toothpick by calling its no-argument constructor and then
 * running the member injector against the caller's scope, so injected fields are set before the
 * instance is returned. Each createInstance call constructs a new instance, and no scope or
 * singleton annotation is reported.
 */
package ru.zenlelix.topcontrol.ui.support.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `SupportViewModel$$Factory` : Factory<SupportViewModel> {

    private val memberInjector: MemberInjector<SupportViewModel> = `SupportViewModel$$MemberInjector`()

    override fun createInstance(scope: Scope): SupportViewModel {
        val targetScope = getTargetScope(scope)
        val viewModel = SupportViewModel()

        memberInjector.inject(viewModel, targetScope)

        return viewModel
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
