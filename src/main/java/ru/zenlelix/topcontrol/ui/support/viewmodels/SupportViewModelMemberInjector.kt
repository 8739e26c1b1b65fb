/*
 * Fills SupportViewModel's injected fields from a Toothpick scope: first the base-class members
 * through BaseLifecycleViewModel's injector, then interactor, looked up as ISupportInteractor.
 * This must run before any loader method, because interactor is lateinit.
 */
package ru.zenlelix.topcontrol.ui.support.viewmodels

import ru.zenlelix.topcontrol.buissness.support.ISupportInteractor
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.ui.common.viewmodels.`BaseLifecycleViewModel$$MemberInjector`
import toothpick.MemberInjector
import toothpick.Scope

class `SupportViewModel$$MemberInjector` : MemberInjector<SupportViewModel> {

    private val superMemberInjector: MemberInjector<BaseLifecycleViewModel> = `BaseLifecycleViewModel$$MemberInjector`()

    override fun inject(supportViewModel: SupportViewModel, scope: Scope) {
        superMemberInjector.inject(supportViewModel, scope)

        supportViewModel.interactor = scope.getInstance(ISupportInteractor::class.java)
    }
}
