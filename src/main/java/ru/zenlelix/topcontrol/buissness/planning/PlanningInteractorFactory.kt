/*
 * Toothpick factory for PlanningInteractor. createInstance builds the interactor with its
 * no-argument constructor and then has the member injector fill its repository fields from the
 * target scope, so the instance is usable only after that call returns. The target scope is the
 * scope passed in.
 */
package ru.zenlelix.topcontrol.buissness.planning

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `PlanningInteractor$$Factory` : Factory<PlanningInteractor> {
    private val memberInjector: MemberInjector<PlanningInteractor> = `PlanningInteractor$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): PlanningInteractor {
        val targetScope = getTargetScope(scope)
        val result = PlanningInteractor()
        memberInjector.inject(result, targetScope)
        return result
    }
}
