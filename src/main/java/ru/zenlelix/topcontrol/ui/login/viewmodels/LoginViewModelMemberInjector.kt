/*
 * Fills the injected fields of a LoginViewModel. It first injects those declared on
 * BaseLifecycleViewModel through that class's own injector, then resolves interactor as
 * ILoginInteractor from the same scope.
 */
package ru.zenlelix.topcontrol.ui.login.viewmodels

import ru.zenlelix.topcontrol.buissness.login.ILoginInteractor
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.ui.common.viewmodels.`BaseLifecycleViewModel$$MemberInjector`
import toothpick.MemberInjector
import toothpick.Scope

class `LoginViewModel$$MemberInjector` : MemberInjector<LoginViewModel> {

    private val superMemberInjector: MemberInjector<BaseLifecycleViewModel> =
            `BaseLifecycleViewModel$$MemberInjector`()

    override fun inject(model: LoginViewModel, scope: Scope) {
        // The base class fields are injected through this chained injector, since this injector
        // only sets the field declared on LoginViewModel.
        superMemberInjector.inject(model, scope)
        model.interactor = scope.getInstance(ILoginInteractor::class.java)
    }
}
