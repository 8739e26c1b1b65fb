/*
 * Fills the dependencies of a HelpViewModel. The BaseLifecycleViewModel injector sets inherited
 * fields first, so parent fields come before child fields, and then interactor is looked up in the
 * scope by the IHelpInteractor class.
 */
package ru.zenlelix.topcontrol.ui.help.viewmodels

import ru.zenlelix.topcontrol.buissness.help.IHelpInteractor
import ru.zenlelix.topcontrol.ui.common.viewmodels.`BaseLifecycleViewModel$$MemberInjector`
import toothpick.MemberInjector
import toothpick.Scope

/**
 * Utility-класс получения зависимостей для ViewModel
 */
class `HelpViewModel$$MemberInjector` : MemberInjector<HelpViewModel> {
    private val superMemberInjector = `BaseLifecycleViewModel$$MemberInjector`()
    override fun inject(model: HelpViewModel, scope: Scope) {
        superMemberInjector.inject(model, scope)
        model.interactor = scope.getInstance(IHelpInteractor::class.java)
    }
}
