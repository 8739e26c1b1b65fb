/*
 * Creates NotificationsViewModel objects for Toothpick by calling the empty constructor and then
 * running the member injector against the requesting scope. The scope is passed through unchanged,
 * and both annotation checks return false.
 */
package ru.zenlelix.topcontrol.ui.profile.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `NotificationsViewModel$$Factory` : Factory<NotificationsViewModel> {

    private val memberInjector: MemberInjector<NotificationsViewModel> = `NotificationsViewModel$$MemberInjector`()

    override fun createInstance(scope: Scope): NotificationsViewModel {
        val targetScope = getTargetScope(scope)
        val viewModel = NotificationsViewModel()
        // The interactor is only set here, after the constructor has run.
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
