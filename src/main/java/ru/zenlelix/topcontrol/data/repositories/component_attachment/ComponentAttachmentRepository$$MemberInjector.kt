/*
 * Fills the four lateinit dependency fields of ComponentAttachmentRepository from a Toothpick
 * scope. The factory calls it right after construction. Every repository method reads at least one
 * of these fields, so calling a method before inject fails on the uninitialized lateinit property.
 */
package ru.zenlelix.topcontrol.data.repositories.component_attachment

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import toothpick.MemberInjector
import toothpick.Scope

class `ComponentAttachmentRepository$$MemberInjector` : MemberInjector<ComponentAttachmentRepository> {
    override fun inject(target: ComponentAttachmentRepository, scope: Scope) {
        // Each field is resolved from the scope passed in; the factory passes the ApplicationScope
        // ancestor.
        target.roomRepository = scope.getInstance(RoomRepository::class.java)
        target.filesRepository = scope.getInstance(FilesRepository::class.java)
        target.apiRepository = scope.getInstance(ApiRepository::class.java)
        target.locationRepository = scope.getInstance(LocationRepository::class.java)
    }
}
