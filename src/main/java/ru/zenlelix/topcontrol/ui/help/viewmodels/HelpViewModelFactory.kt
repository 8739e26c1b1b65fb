/*
 * Builds HelpViewModel instances for Toothpick by constructing the view model and running
 * HelpViewModel$$MemberInjector on it. The scope passed in is used as is, and neither a scope
 * annotation nor a singleton annotation is reported.
 */
package ru.zenlelix.topcontrol.ui.help.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

/**
 * Фабрика создания ViewModel
 */
class `HelpViewModel$$Factory` : Factory<HelpViewModel> {
    private val memberInjector: MemberInjector<HelpViewModel> = `HelpViewModel$$MemberInjector`()
    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope): HelpViewModel {
        val targetScope = getTargetScope(scope)
        val userViewModel = HelpViewModel()
        memberInjector.inject(userViewModel, targetScope)
        return userViewModel
    }
}
