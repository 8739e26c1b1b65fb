/*
 * Toothpick module binding ITasksExecutedRootInteractor to TasksExecutedRootInteractor, so the
 * interface resolves to instances built inside the scope that installs this module.
 */
package ru.zenlelix.topcontrol.toothpick.tasks_executed_root

import ru.zenlelix.topcontrol.buissness.tasks_executed_root.ITasksExecutedRootInteractor
import ru.zenlelix.topcontrol.buissness.tasks_executed_root.TasksExecutedRootInteractor
import toothpick.config.Module

class TasksExecutedRootModule : Module() {
    init {
        bind(ITasksExecutedRootInteractor::class.java)
            .to(TasksExecutedRootInteractor::class.java)
            .instancesInScope()
    }
}
