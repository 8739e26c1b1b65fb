/*
 * Fills all three lateinit repository fields of a TasksExecutedRootInteractor from the given
 * scope. getTasksFromApi uses all three, so it must not run before inject, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package ru.zenlelix.topcontrol.buissness.tasks_executed_root

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.filter.FilterRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import toothpick.MemberInjector
import toothpick.Scope

class `TasksExecutedRootInteractor$$MemberInjector` : MemberInjector<TasksExecutedRootInteractor> {
    override fun inject(tasksExecutedRootInteractor: TasksExecutedRootInteractor, scope: Scope) {
        tasksExecutedRootInteractor.roomRepository = scope.getInstance(RoomRepository::class.java)
        tasksExecutedRootInteractor.apiRepository = scope.getInstance(ApiRepository::class.java)
        tasksExecutedRootInteractor.filterRepository = scope.getInstance(FilterRepository::class.java)
    }
}
