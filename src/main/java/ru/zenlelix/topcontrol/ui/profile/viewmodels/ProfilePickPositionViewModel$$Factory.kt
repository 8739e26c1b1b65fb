/*
 * Supplies ProfilePickPositionViewModel objects to Toothpick: createInstance builds one with the
 * empty constructor and lets the member injector fill its fields from the scope it was given.
 * Neither annotation check reports one.
 */
package ru.zenlelix.topcontrol.ui.profile.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `ProfilePickPositionViewModel$$Factory` : Factory<ProfilePickPositionViewModel> {

    private val memberInjector: MemberInjector<ProfilePickPositionViewModel> = `ProfilePickPositionViewModel$$MemberInjector`()

    override fun createInstance(scope: Scope): ProfilePickPositionViewModel {
        val targetScope = getTargetScope(scope)
        val viewModel = ProfilePickPositionViewModel()
        // Uses the same scope the factory was asked with, since getTargetScope does not change it.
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
