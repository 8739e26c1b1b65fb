/*
 * Serves attachment lists to the fullscreen gallery by reading them from RoomRepository, each
 * delivered once as an RxJava Single.
 */
package ru.zenlelix.topcontrol.buissness.fullscreen_gallery

import io.reactivex.Single
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.answers.GalleryAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.VideoAnswer
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import javax.inject.Inject

class FullscreenGalleryInteractor @Inject constructor(): IFullscreenGalleryInteractor {
    @Inject
    lateinit var roomRepository: RoomRepository


    override fun getAttachmentEntities(
        executionId: Int,
        componentId: Int,
        entityValueId: Int
    ): Single<List<AttachmentItem>> {
        return roomRepository.getAttachmentEntities(executionId, componentId, entityValueId)
    }

    /**
     * Looks up the component's answer, and for gallery or video answers turns its stored values
     * into file attachments of that execution. Any other answer type, or a null value list, gives
     * an empty list. The lookup runs on subscription, on the subscriber's thread, and a thrown
     * exception reaches onError through Single.create.
     */
    override fun getAttachments(idItem: ComponentIdItem): Single<List<AttachmentItem>> {
        return Single.create {
            val componentItem = roomRepository.getComponentItem(idItem.executionId, idItem.answeredPosition, idItem.chainId, idItem.id)
            val attachments = when (val answer = componentItem.answer) {
                is GalleryAnswer ->
                    roomRepository.getFileAttachments(idItem.executionId, answer.value ?: listOf())
                is VideoAnswer ->
                    roomRepository.getFileAttachments(idItem.executionId, answer.value ?: listOf())
                else -> listOf()
            }
            it.onSuccess(attachments)
        }
    }
}
