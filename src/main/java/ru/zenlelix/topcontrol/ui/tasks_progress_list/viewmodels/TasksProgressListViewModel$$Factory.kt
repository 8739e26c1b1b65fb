/*
 * Builds TasksProgressListViewModel instances for Toothpick: createInstance calls the no-argument
 * constructor and then passes the object to the member injector with the scope it received,
 * because getTargetScope returns that scope unchanged. Both annotation checks return false, so the
 * class is treated as unscoped.
 */
package ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `TasksProgressListViewModel$$Factory` : Factory<TasksProgressListViewModel> {

    private val memberInjector: MemberInjector<TasksProgressListViewModel> =
        `TasksProgressListViewModel$$MemberInjector`()

    override fun createInstance(scope: Scope): TasksProgressListViewModel {
        val targetScope = getTargetScope(scope)
        val tasksProgressListViewModel = TasksProgressListViewModel()
        // Fields are filled only after construction, so the constructor itself cannot use any
        // injected member.
        memberInjector.inject(tasksProgressListViewModel, targetScope)
        return tasksProgressListViewModel
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
