/*
 * Sets the lateinit roomRepository of a FullscreenGalleryInteractor to the RoomRepository that the
 * given Toothpick scope resolves; the factory runs this right after construction.
 */
package ru.zenlelix.topcontrol.buissness.fullscreen_gallery

import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import toothpick.MemberInjector
import toothpick.Scope

class `FullscreenGalleryInteractor$$MemberInjector`: MemberInjector<FullscreenGalleryInteractor> {

    override fun inject(instance: FullscreenGalleryInteractor, scope: Scope) {
        instance.apply {
            roomRepository = scope.getInstance(RoomRepository::class.java)
        }
    }

}
