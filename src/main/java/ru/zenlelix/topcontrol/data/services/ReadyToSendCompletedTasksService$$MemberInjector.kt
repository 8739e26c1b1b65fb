/*
 * Fills the service's lateinit roomRepository field with the RoomRepository the given Toothpick
 * scope resolves, so it must run before any repository use.
 */
package ru.zenlelix.topcontrol.data.services

import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository

import toothpick.MemberInjector
import toothpick.Scope

class `ReadyToSendCompletedTasksService$$MemberInjector` : MemberInjector<ReadyToSendCompletedTasksService> {

    override   fun inject(readyToSendCompletedTasksService: ReadyToSendCompletedTasksService, scope: Scope) {
        readyToSendCompletedTasksService.roomRepository = scope.getInstance(RoomRepository::class.java)
    }

}
