/*
 * Fills the three lateinit repository fields of a PlanningInteractor with instances resolved from
 * the given Toothpick scope. The factory calls this right after construction.
 */
package ru.zenlelix.topcontrol.buissness.planning

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import toothpick.MemberInjector
import toothpick.Scope

class `PlanningInteractor$$MemberInjector` : MemberInjector<PlanningInteractor> {
    override fun inject(target: PlanningInteractor, scope: Scope) {
        target.roomRepository = scope.getInstance(RoomRepository::class.java)
        target.apiRepository = scope.getInstance(ApiRepository::class.java)
        target.prefsRepository = scope.getInstance(PrefsRepository::class.java)
    }
}
