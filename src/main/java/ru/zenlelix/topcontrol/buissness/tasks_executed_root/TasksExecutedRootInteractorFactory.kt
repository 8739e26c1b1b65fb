/*
 * Creates TasksExecutedRootInteractor instances for the toothpick injector. createInstance calls
 * the no-arg constructor, then the member injector fills the three repository fields from the same
 * scope. Neither scope nor singleton is declared, so every request builds a fresh interactor.
 */
package ru.zenlelix.topcontrol.buissness.tasks_executed_root

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `TasksExecutedRootInteractor$$Factory` : Factory<TasksExecutedRootInteractor> {

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): TasksExecutedRootInteractor {
        val targetScope = getTargetScope(scope)
        val tasksExecutedRootInteractor = TasksExecutedRootInteractor()
        memberInjector.inject(tasksExecutedRootInteractor, targetScope)
        return tasksExecutedRootInteractor
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * This one injector is shared by every instance the factory creates.
     */
    private val memberInjector: MemberInjector<TasksExecutedRootInteractor> = `TasksExecutedRootInteractor$$MemberInjector`()
}
