/*
 * Builds TasksProgressListInteractor instances for Toothpick: createInstance calls the no-argument
 * constructor, then has the member injector fill the @Inject fields from the given scope. The
 * scope is used as given and both annotation checks return false, so each call returns a new,
 * unscoped instance.
 */
package ru.zenlelix.topcontrol.buissness.tasks_progress_list

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `TasksProgressListInteractor$$Factory` : Factory<TasksProgressListInteractor> {
    private val memberInjector: MemberInjector<TasksProgressListInteractor> = `TasksProgressListInteractor$$MemberInjector`()

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): TasksProgressListInteractor {
        val targetScope = getTargetScope(scope)
        val tasksProgressListInteractor = TasksProgressListInteractor()
        memberInjector.inject(tasksProgressListInteractor, targetScope)
        return tasksProgressListInteractor
    }
}
