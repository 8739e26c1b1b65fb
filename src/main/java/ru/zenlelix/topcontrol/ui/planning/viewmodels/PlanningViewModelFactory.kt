/*
 * Toothpick factory that builds a PlanningViewModel with its no-argument constructor, then has the
 * member injector fill its fields from the given scope. It declares no scope or singleton, so each
 * call makes a new instance.
 */
package ru.zenlelix.topcontrol.ui.planning.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `PlanningViewModel$$Factory` : Factory<PlanningViewModel> {
	private val memberInjector: MemberInjector<PlanningViewModel> = `PlanningViewModel$$MemberInjector`()

	override fun getTargetScope(scope: Scope) = scope

	override fun hasScopeAnnotation() = false

	override fun hasProvidesSingletonInScopeAnnotation() = false

	override fun createInstance(scope: Scope): PlanningViewModel {
		val targetScope = getTargetScope(scope)
		return PlanningViewModel().apply { memberInjector.inject(this, targetScope) }
	}


}
