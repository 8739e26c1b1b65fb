/*
 * Creates TaskDetailsInteractor instances for Toothpick. createInstance calls the no-argument
 * constructor and then passes the object to the member injector to fill its fields. There is no
 * scope annotation, so the given scope is used as is and no single instance is kept per scope.
 */
package ru.zenlelix.topcontrol.buissness.task_details

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `TaskDetailsInteractor$$Factory` : Factory<TaskDetailsInteractor> {
    private var memberInjector: MemberInjector<TaskDetailsInteractor> = `TaskDetailsInteractor$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): TaskDetailsInteractor {
        val targetScope = getTargetScope(scope)
        val result = TaskDetailsInteractor()
        memberInjector.inject(result, targetScope)
        return result
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
