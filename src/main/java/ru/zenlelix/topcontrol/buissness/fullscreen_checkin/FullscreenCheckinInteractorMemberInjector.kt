/*
 * Sets the location and Room repositories of FullscreenCheckinInteractor from the given scope.
 * Both are needed before any interactor method is subscribed, because each method reads one of
 * these fields.
 */
package ru.zenlelix.topcontrol.buissness.fullscreen_checkin

import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import toothpick.MemberInjector
import toothpick.Scope

class `FullscreenCheckinInteractor$$MemberInjector` : MemberInjector<FullscreenCheckinInteractor> {
    override fun inject(interactor: FullscreenCheckinInteractor, scope: Scope) {
        interactor.locationRepository = scope.getInstance(LocationRepository::class.java)
        interactor.roomRepository = scope.getInstance(RoomRepository::class.java)
    }
}
