/*
 * Fills both lateinit repository fields of a TasksExecutedInteractor from the given toothpick
 * scope. Until this runs, reading either field throws UninitializedPropertyAccessException.
 */
package ru.zenlelix.topcontrol.buissness.tasks_executed

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import toothpick.MemberInjector
import toothpick.Scope

class `TasksExecutedInteractor$$MemberInjector` : MemberInjector<TasksExecutedInteractor> {
    override fun inject(tasksExecutedInteractor: TasksExecutedInteractor, scope: Scope) {
        tasksExecutedInteractor.roomRepository = scope.getInstance(RoomRepository::class.java)
        tasksExecutedInteractor.apiRepository = scope.getInstance(ApiRepository::class.java)
    }
}
