/*
 * Toothpick module binding ITasksExecutedInteractor to TasksExecutedInteractor, with instances
 * built inside the scope that installs this module.
 */
package ru.zenlelix.topcontrol.toothpick.tasks_executed

import ru.zenlelix.topcontrol.buissness.tasks_executed.ITasksExecutedInteractor
import ru.zenlelix.topcontrol.buissness.tasks_executed.TasksExecutedInteractor
import toothpick.config.Module

class TasksExecutedModule : Module() {
    init {
        bind(ITasksExecutedInteractor::class.java)
            .to(TasksExecutedInteractor::class.java)
            .instancesInScope()
    }
}
