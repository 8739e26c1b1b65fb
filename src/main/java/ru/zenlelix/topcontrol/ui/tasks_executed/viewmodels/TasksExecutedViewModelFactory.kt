/*
 * Toothpick factory that builds a TasksExecutedViewModel with its no-argument constructor. It then
 * runs the member injector in the given scope, so the interactor is set before the instance is
 * returned. The scope is used as given, with no singleton or scope annotation.
 */
package ru.zenlelix.topcontrol.ui.tasks_executed.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `TasksExecutedViewModel$$Factory` : Factory<TasksExecutedViewModel> {

    private val memberInjector: MemberInjector<TasksExecutedViewModel> =
        `TasksExecutedViewModel$$MemberInjector`()

    override fun createInstance(scope: Scope): TasksExecutedViewModel {
        var scope = scope
        scope = getTargetScope(scope)
        val tasksExecutedViewModel =
            TasksExecutedViewModel()
        memberInjector.inject(tasksExecutedViewModel, scope)
        return tasksExecutedViewModel
    }

    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
