/*
 * Fills the injected fields of a TasksExecutedViewModel. It first runs the BaseLifecycleViewModel
 * injector for the inherited fields, then resolves TasksExecutedInteractor from the scope into the
 * lateinit interactor, which onBindFirstView and refresh read.
 */
package ru.zenlelix.topcontrol.ui.tasks_executed.viewmodels

import ru.zenlelix.topcontrol.buissness.tasks_executed.TasksExecutedInteractor
import ru.zenlelix.topcontrol.ui.common.viewmodels.`BaseLifecycleViewModel$$MemberInjector`
import toothpick.MemberInjector
import toothpick.Scope

class `TasksExecutedViewModel$$MemberInjector` : MemberInjector<TasksExecutedViewModel> {

    private val superMemberInjector: MemberInjector<in TasksExecutedViewModel> =
        `BaseLifecycleViewModel$$MemberInjector`()

    override fun inject(tasksExecutedViewModel: TasksExecutedViewModel, scope: Scope) {
        superMemberInjector.inject(tasksExecutedViewModel, scope)
        tasksExecutedViewModel.interactor = scope.getInstance(TasksExecutedInteractor::class.java)
    }
}
