/*
 * Fills SupportRepository.database with the ExecutionDatabase that the given Toothpick scope
 * supplies; the factory calls it right after construction.
 */
package ru.zenlelix.topcontrol.data.repositories.room.support

import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase

import toothpick.MemberInjector
import toothpick.Scope

class `SupportRepository$$MemberInjector` : MemberInjector<SupportRepository> {
    override fun inject(target: SupportRepository, scope: Scope) {
        target.database = scope.getInstance(ExecutionDatabase::class.java)
    }
}
