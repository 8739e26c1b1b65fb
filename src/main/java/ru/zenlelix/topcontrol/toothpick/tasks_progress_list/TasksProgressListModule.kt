/*
 * Toothpick module binding ITasksProgressListInteractor to TasksProgressListInteractor, so the
 * interface resolves to instances built inside the scope that installs this module.
 */
package ru.zenlelix.topcontrol.toothpick.tasks_progress_list

import ru.zenlelix.topcontrol.buissness.tasks_progress_list.ITasksProgressListInteractor
import ru.zenlelix.topcontrol.buissness.tasks_progress_list.TasksProgressListInteractor
import toothpick.config.Module

class TasksProgressListModule : Module() {
    init {
        bind(ITasksProgressListInteractor::class.java)
                .to(TasksProgressListInteractor::class.java)
                .instancesInScope()
    }
}
