/*
 * Fills a SelfieViewModel's injected fields from a Toothpick scope. The base class's members are
 * filled first, then the interactor, which is looked up by its interface type, so both must be
 * bound in that scope.
 */
package ru.zenlelix.topcontrol.ui.selfie.viewmodels

import ru.zenlelix.topcontrol.buissness.selfie.ISelfieInteractor
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.ui.common.viewmodels.`BaseLifecycleViewModel$$MemberInjector`

import toothpick.MemberInjector
import toothpick.Scope

class `SelfieViewModel$$MemberInjector` : MemberInjector<SelfieViewModel> {
	private val superMemberInjector : MemberInjector<BaseLifecycleViewModel> =
			`BaseLifecycleViewModel$$MemberInjector`()

	override fun inject(target: SelfieViewModel, scope: Scope) {
		superMemberInjector.inject(target, scope)
		target.interactor = scope.getInstance(ISelfieInteractor::class.java)
	}
}
