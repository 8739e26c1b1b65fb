/*
 * Fills TestsInteractor's three lateinit repository fields with instances looked up from the
 * Toothpick scope by class.
 */
package ru.zenlelix.topcontrol.buissness.tests

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.filter.FilterRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository

import toothpick.MemberInjector
import toothpick.Scope

class `TestsInteractor$$MemberInjector` : MemberInjector<TestsInteractor> {

    /**
     * Must run before any TestsInteractor method is called, because every one of them reads at
     * least one of these fields.
     */
    override fun inject(interactor: TestsInteractor, scope: Scope) {
        interactor.apiRepository = scope.getInstance(ApiRepository::class.java)
        interactor.roomRepository = scope.getInstance(RoomRepository::class.java)
        interactor.filterRepository = scope.getInstance(FilterRepository::class.java)
    }
}
