/*
 * Builds a SelfieViewModel for the given Toothpick scope, which it uses unchanged as the target
 * scope. It then fills the view model's injected fields through the member injector before
 * returning it.
 */
package ru.zenlelix.topcontrol.ui.selfie.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `SelfieViewModel$$Factory` : Factory<SelfieViewModel> {
	override fun hasScopeAnnotation() = false
	override fun hasProvidesSingletonInScopeAnnotation() = false
	override fun getTargetScope(scope: Scope): Scope = scope

	private val memberInjector: MemberInjector<SelfieViewModel> =
			`SelfieViewModel$$MemberInjector`()

	override fun createInstance(scope: Scope): SelfieViewModel {
		val targetScope = getTargetScope(scope)
		val instance = SelfieViewModel()
		memberInjector.inject(instance, targetScope)
		return instance
	}
}
