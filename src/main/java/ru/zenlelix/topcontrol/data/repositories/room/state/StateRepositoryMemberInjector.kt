/*
 * Fills StateRepository.database with the ExecutionDatabase that the given Toothpick scope
 * supplies; the factory calls it right after construction.
 */
package ru.zenlelix.topcontrol.data.repositories.room.state

import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase

import toothpick.MemberInjector
import toothpick.Scope

class `StateRepository$$MemberInjector` : MemberInjector<StateRepository> {
    override fun inject(target: StateRepository, scope: Scope) {
        target.database = scope.getInstance(ExecutionDatabase::class.java)
    }
}
