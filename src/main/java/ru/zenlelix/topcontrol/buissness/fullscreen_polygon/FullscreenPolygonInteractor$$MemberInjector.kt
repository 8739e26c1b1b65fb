/*
 * Sets both lateinit repositories of a FullscreenPolygonInteractor, RoomRepository and
 * LocationRepository, to the instances the given Toothpick scope resolves; the factory runs this
 * right after construction.
 */
package ru.zenlelix.topcontrol.buissness.fullscreen_polygon

import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import toothpick.MemberInjector
import toothpick.Scope

class `FullscreenPolygonInteractor$$MemberInjector`: MemberInjector<FullscreenPolygonInteractor> {

    override fun inject(instance: FullscreenPolygonInteractor, scope: Scope) {
        instance.apply {
            roomRepository = scope.getInstance(RoomRepository::class.java)
            locationRepository = scope.getInstance(LocationRepository::class.java)
        }
    }

}
