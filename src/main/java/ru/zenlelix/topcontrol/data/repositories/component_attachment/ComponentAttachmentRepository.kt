/*
 * Keeps media attachments (photo, video, audio) and their links to a task component's answer in
 * local storage through RoomRepository. The register methods insert a new attachment row, then
 * read back the execution's rows and match on file path to get the row as stored, including its
 * assigned id. addAttachmentInComponent chains three steps: a location lookup, an answer update
 * that appends the attachment id, and a reload of the linked attachments. deteleAttachment
 * reverses the link. For audio answers, both paths recompute the min and max duration over the
 * remaining attachments. All results are wrapped in RxJava Singles, so nothing runs until
 * subscription.
 */
package ru.zenlelix.topcontrol.data.repositories.component_attachment

import android.location.Location
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.GeoData
import ru.zenlelix.topcontrol.data.models.task.getMaxDurationAttachment
import ru.zenlelix.topcontrol.data.models.task.getMinDurationAttachment
import ru.zenlelix.topcontrol.data.models.task.answers.Answer
import ru.zenlelix.topcontrol.data.models.task.answers.AudioAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.GalleryAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.VideoAnswer
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.utils.GeoUtils

@ApplicationScope
class ComponentAttachmentRepository @Inject constructor() : IComponentAttachmentRepository{

    /**
     * The four injected fields stay unset until the member injector runs right after construction.
     */
    @Inject
    lateinit var roomRepository: RoomRepository

    @Inject
    lateinit var filesRepository: FilesRepository

    @Inject
    lateinit var apiRepository: ApiRepository

    @Inject
    lateinit var locationRepository: LocationRepository

    /**
     * Inserts a local photo row with no server origin, then returns the stored copy. A file path
     * missing after the insert makes first throw, which Single.create delivers as onError.
     */
    override fun registerInCachePhotoFile(id: ComponentIdItem, fileUrl: String): Single<AttachmentItem> {
        return Single.create { emitter ->
            val newAttachment = AttachmentItem(
                    filePath = fileUrl,
                    type = ComponentType.PHOTO,
                    executionId = id.executionId,
                    fromServer = false,
                    componentId = id.id)

            roomRepository.setFileAttachment(newAttachment)
            // The lookup is by filePath only, so if the execution already holds a row with the
            // same path, the first one in list order is returned.
            val savedAttachment = roomRepository.getFileAttachments(id.executionId).first { newAttachment.filePath == it.filePath }

            emitter.onSuccess(savedAttachment)
        }
    }

    /**
     * Works the same way as the photo version, but stores the VIDEO type.
     */
    override fun registerInCacheVideoFile(id: ComponentIdItem, fileUrl: String): Single<AttachmentItem> {
        return Single.create { emitter ->
            val newAttachment = AttachmentItem(
                    filePath = fileUrl,
                    type = ComponentType.VIDEO,
                    executionId = id.executionId,
                    fromServer = false,
                    componentId = id.id)

            roomRepository.setFileAttachment(newAttachment)
            val savedAttachment = roomRepository.getFileAttachments(id.executionId).first { newAttachment.filePath == it.filePath }

            emitter.onSuccess(savedAttachment)
        }
    }

    /**
     * Stores the duration as a string under the "duration" metadata key; for example, 42 becomes
     * "42".
     */
    override fun registerInCacheAudioFile(id: ComponentIdItem, fileUrl: String, duration: Int): Single<AttachmentItem> {
        return Single.create { emitter ->
            val newAttachment = AttachmentItem(
                    filePath = fileUrl,
                    type = ComponentType.AUDIO,
                    executionId = id.executionId,
                    fromServer = false,
                    componentId = id.id,
                    metadata = hashMapOf(
                            "duration" to duration.toString()))

            roomRepository.setFileAttachment(newAttachment)
            val savedAttachment = roomRepository.getFileAttachments(id.executionId).first { newAttachment.filePath == it.filePath }

            emitter.onSuccess(savedAttachment)
        }
    }

    /**
     * serverAttachmentId is passed in both the first and fifth positional arguments. Unlike the
     * local variants, a missing row yields the explicit "not save attachment" error instead of an
     * exception.
     */
    override fun registerInCacheDownloadedAttachmentFile(id: ComponentIdItem, serverAttachmentId: Int, serverUrl: String, type: ComponentType, fileUrl: String): Single<AttachmentItem> {
        return Single.create { emitter ->
            val newAttachment = AttachmentItem(
                    serverAttachmentId,
                    fileUrl,
                    serverUrl,
                    type,
                    serverAttachmentId,
                    id.executionId,
                    fromServer = true,
                    componentId = id.id)

            roomRepository.setFileAttachment(newAttachment)
            val savedAttachment = roomRepository.getFileAttachments(id.executionId).firstOrNull { newAttachment.filePath == it.filePath }
            if (savedAttachment != null)
                emitter.onSuccess(savedAttachment)
            else
                emitter.onError(Throwable("not save attachment"))
        }
    }

    /**
     * The location source is subscribed on the main thread and the answer write on io. When no
     * last location exists, GeoUtils.emptyLocation is used. The result is every attachment now
     * linked to the answer, not only the new one.
     */
    override fun addAttachmentInComponent(componentItem: ComponentItem, attachment: AttachmentItem): Single<List<AttachmentItem>> {
        return this.getLocationSingle()
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap { location ->
                    saveAttachmentInComponent(componentItem, attachment.id, GeoData(location))
                            .subscribeOn(Schedulers.io())
                }
                .flatMap { ids ->
                    getAllAttachments(componentItem.id, ids)
                }
    }

    override fun putExifInfoToPhoto(url: String, location: Location, needGeo: Boolean, deviceId: String): Completable {
        return filesRepository.putInfoToExif(url, location, needGeo, deviceId)
    }

    /**
     * Changes componentItem.answer in place. geoData is set before the type check, so even the
     * error branch leaves the caller's object modified, although it is not saved. Ids are appended
     * without a duplicate check; for example, [3, 5] plus 7 gives [3, 5, 7], and a null list
     * becomes [7].
     */
    override fun saveAttachmentInComponent(componentItem: ComponentItem, attachmentId: Int, geoData: GeoData?): Single<List<Int>> {
        return Single.create { emitter ->
            val answered = componentItem.answer
            val id = componentItem.id
            answered.geoData = geoData


            when (answered) {
                is GalleryAnswer -> {
                    answered.value = answered.value?.let { ids ->
                        ids.add(attachmentId)
                        ids
                    } ?: kotlin.run { arrayListOf(attachmentId) }

                    roomRepository.setAnswer(id, answered as Answer)
                    emitter.onSuccess(answered.value!!)
                }
                is VideoAnswer -> {
                    answered.value = answered.value?.let { ids ->
                        ids.add(attachmentId)
                        ids
                    } ?: kotlin.run { arrayListOf(attachmentId) }

                    roomRepository.setAnswer(id, answered as Answer)
                    emitter.onSuccess(answered.value!!)
                }
                is AudioAnswer -> {
                    answered.value = answered.value?.let { ids ->
                        ids.add(attachmentId)
                        ids
                    } ?: kotlin.run { arrayListOf(attachmentId) }

                    // The attachments are reloaded with the updated ids so that the new file
                    // counts toward maxDuration and minDuration. A single setAnswer call then
                    // stores the ids and the durations together.
                    val resultAttachments = roomRepository.getFileAttachments(id.executionId, answered.value ?: listOf())
                    answered.maxDuration = resultAttachments.getMaxDurationAttachment()
                    answered.minDuration = resultAttachments.getMinDurationAttachment()

                    roomRepository.setAnswer(id, answered as Answer)
                    emitter.onSuccess(answered.value!!)
                }
                else -> emitter.onError(Throwable("incorrect db info"))
            }
        }
    }

    /**
     * A null ids value is treated as an empty list, and the rows are filtered by both the
     * execution and these ids.
     */
    override fun getAllAttachments(id: ComponentIdItem, ids: List<Int>?): Single<List<AttachmentItem>> {
        return Single.create { emitter ->
            val result = roomRepository.getFileAttachments(id.executionId, ids ?: listOf())
            emitter.onSuccess(result)
        }
    }

    /**
     * Filters by executionId alone, so rows from every component of the execution are returned.
     */
    override fun getAllAttachments(id: ComponentIdItem): Single<List<AttachmentItem>> {
        return Single.create { emitter ->
            val result = roomRepository.getFileAttachments(id.executionId)
            emitter.onSuccess(result)
        }
    }

    /**
     * Deletes the row first, then reloads the answer from storage by executionId,
     * answeredPosition, chainId and id rather than trusting a caller copy. remove drops only the
     * first occurrence of the id, and a null list is left as it is.
     */
    override fun deteleAttachment(id: ComponentIdItem, attachment: AttachmentItem): Single<List<AttachmentItem>> {
        return Single.create { emitter ->
            roomRepository.deleteFileAttachment(attachment)

            val answered = roomRepository.getComponentItem(id.executionId, id.answeredPosition, id.chainId, id.id).answer
            when (answered) {
                is GalleryAnswer -> {
                    answered.value?.remove(attachment.id)

                    roomRepository.setAnswer(id, answered as Answer)
                    emitter.onSuccess(roomRepository.getFileAttachments(id.executionId, answered.value ?: listOf()))
                }
                is VideoAnswer -> {
                    answered.value?.remove(attachment.id)

                    roomRepository.setAnswer(id, answered as Answer)
                    emitter.onSuccess(roomRepository.getFileAttachments(id.executionId, answered.value ?: listOf()))
                }
                is AudioAnswer -> {
                    answered.value?.remove(attachment.id)

                    // This first write saves the shortened id list. The second write below saves
                    // the durations recomputed from the attachments that remain.
                    roomRepository.setAnswer(id, answered as Answer)
                    val resultAttachments = roomRepository.getFileAttachments(id.executionId, answered.value ?: listOf())
                    answered.maxDuration = resultAttachments.getMaxDurationAttachment()
                    answered.minDuration = resultAttachments.getMinDurationAttachment()

                    roomRepository.setAnswer(id, answered as Answer)
                    emitter.onSuccess(resultAttachments)
                }
                else -> emitter.onError(Throwable("incorrect db info"))
            }
        }
    }

    /**
     * Path creation is delegated to FilesRepository, with the flag set to true.
     */
    override fun createPhotoFile(id: ComponentIdItem): Single<String> {
        return filesRepository.createPhotoComponentFile(id, true)
    }

    override fun createVideoFile(id: ComponentIdItem): Single<String> {
        return filesRepository.createVideoComponentFile(id, true)
    }

    /**
     * Turns the last-location source into a Single that never completes empty:
     * GeoUtils.emptyLocation stands in when no location exists, so the addAttachmentInComponent
     * chain always reaches its write.
     */
    override fun getLocationSingle(): Single<Location> {
        return locationRepository.getLastLocation()
                .toSingle(GeoUtils.emptyLocation)
    }
}
