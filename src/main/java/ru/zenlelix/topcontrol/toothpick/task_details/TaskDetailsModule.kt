/*
 * Toothpick module binding ITaskDetailsInteractor to TaskDetailsInteractor, with instances built
 * inside the scope that installs this module.
 */
package ru.zenlelix.topcontrol.toothpick.task_details

import ru.zenlelix.topcontrol.buissness.task_details.ITaskDetailsInteractor
import ru.zenlelix.topcontrol.buissness.task_details.TaskDetailsInteractor
import toothpick.config.Module

class TaskDetailsModule : Module() {
    init {
        bind(ITaskDetailsInteractor::class.java)
            .to(TaskDetailsInteractor::class.java)
            .instancesInScope()
    }
}
