/*
 * Builds ChangePasswordViewModel objects for Toothpick: createInstance calls the no-argument
 * constructor, then the member injector fills the injected fields from the scope. getTargetScope
 * returns the given scope unchanged, and neither annotation check reports one.
 */
package ru.zenlelix.topcontrol.ui.profile.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `ChangePasswordViewModel$$Factory` : Factory<ChangePasswordViewModel> {

    private val memberInjector: MemberInjector<ChangePasswordViewModel> = `ChangePasswordViewModel$$MemberInjector`()

    override fun createInstance(scope: Scope): ChangePasswordViewModel {
        val targetScope = getTargetScope(scope)
        val viewModel = ChangePasswordViewModel()
        // Injection happens after construction, so the lateinit interactor is unset until inject
        // returns.
        memberInjector.inject(viewModel, targetScope)
        return viewModel
    }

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
