/*
 * Fills the four lateinit dependencies of a TaskProgressRepository by asking the given scope for
 * an instance of each type, right after the factory constructs it. The assignments run in order,
 * so if one lookup throws, the fields after it stay unset.
 */
package ru.zenlelix.topcontrol.data.repositories.task_progress

import com.google.gson.Gson
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.room.state.StateRepository
import toothpick.MemberInjector
import toothpick.Scope

@Suppress("ClassName")
class `TaskProgressRepository$$MemberInjector` : MemberInjector<TaskProgressRepository> {
    override fun inject(repository: TaskProgressRepository, scope: Scope) {
        repository.apiRepository = scope.getInstance(ApiRepository::class.java)
        repository.roomRepository = scope.getInstance(RoomRepository::class.java)
        repository.stateRepository = scope.getInstance(StateRepository::class.java)
        repository.gson = scope.getInstance(Gson::class.java)
    }
}
