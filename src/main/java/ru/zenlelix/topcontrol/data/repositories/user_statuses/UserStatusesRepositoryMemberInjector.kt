/*
 * Fills the three lateinit repository fields of UserStatusesRepository from a Toothpick scope. The
 * factory calls inject right after construction, and this must happen before any repository method
 * runs, since reading an unset lateinit field throws.
 */
package ru.zenlelix.topcontrol.data.repositories.user_statuses

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository

import toothpick.MemberInjector
import toothpick.Scope

class `UserStatusesRepository$$MemberInjector` : MemberInjector<UserStatusesRepository> {
    override fun inject(target: UserStatusesRepository, scope: Scope) {
        target.apiRepository = scope.getInstance(ApiRepository::class.java)
        target.roomRepository = scope.getInstance(RoomRepository::class.java)
        target.prefsRepository = scope.getInstance(PrefsRepository::class.java)
    }

}
