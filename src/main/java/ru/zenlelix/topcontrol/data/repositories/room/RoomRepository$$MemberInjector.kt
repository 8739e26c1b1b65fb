/*
 * Sets RoomRepository's database and stateRepository fields to the ExecutionDatabase and
 * StateRepository instances obtained from the given scope; a null scope throws before any field is
 * set.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import ru.zenlelix.topcontrol.data.repositories.room.state.StateRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick finds this injector by its class name.
class `RoomRepository$$MemberInjector` : MemberInjector<RoomRepository> {

    override fun inject(repository: RoomRepository, scope: Scope?) {
        repository.database = scope!!.getInstance(ExecutionDatabase::class.java)
        repository.stateRepository = scope.getInstance(StateRepository::class.java)
    }
}
