/*
 * Declares the gallery reads: attachments by execution, component and entity-value ids, or by a
 * full component id item, each emitted once as a Single.
 */
package ru.zenlelix.topcontrol.buissness.fullscreen_gallery

import io.reactivex.Single
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem

interface IFullscreenGalleryInteractor {
    fun getAttachmentEntities(
        executionId: Int,
        componentId: Int,
        entityValueId: Int
    ): Single<List<AttachmentItem>>

    fun getAttachments(idItem: ComponentIdItem): Single<List<AttachmentItem>>
}
