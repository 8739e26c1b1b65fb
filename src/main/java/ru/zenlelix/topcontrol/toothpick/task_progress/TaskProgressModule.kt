/*
 * Toothpick module that binds two interfaces, the task progress interactor and the task progress
 * repository, to their implementations. Both are registered together, so any scope that installs
 * this module can resolve either one, with instances built inside that scope.
 */
package ru.zenlelix.topcontrol.toothpick.task_progress

import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.buissness.task_progress.TaskProgressInteractor
import ru.zenlelix.topcontrol.data.repositories.task_progress.ITaskProgressRepository
import ru.zenlelix.topcontrol.data.repositories.task_progress.TaskProgressRepository
import toothpick.config.Module

class TaskProgressModule : Module() {
    init {
        bind(ITaskProgressInteractor::class.java)
            .to(TaskProgressInteractor::class.java)
            .instancesInScope()

        bind(ITaskProgressRepository::class.java)
            .to(TaskProgressRepository::class.java)
            .instancesInScope()
    }
}
