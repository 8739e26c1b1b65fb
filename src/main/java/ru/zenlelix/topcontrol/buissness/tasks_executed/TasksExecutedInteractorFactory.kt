/*
 * Creates TasksExecutedInteractor instances for the toothpick injector. createInstance builds the
 * object with its no-arg constructor, then the member injector fills its repository fields from
 * the scope. Neither scope nor singleton is declared, so each request yields a new instance
 * resolved against the caller's scope.
 */
package ru.zenlelix.topcontrol.buissness.tasks_executed

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `TasksExecutedInteractor$$Factory` : Factory<TasksExecutedInteractor> {

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): TasksExecutedInteractor {
        val targetScope = getTargetScope(scope)
        val tasksExecutedInteractor = TasksExecutedInteractor()
        memberInjector.inject(tasksExecutedInteractor, targetScope)
        return tasksExecutedInteractor
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    private val memberInjector: MemberInjector<TasksExecutedInteractor> = `TasksExecutedInteractor$$MemberInjector`()

}
