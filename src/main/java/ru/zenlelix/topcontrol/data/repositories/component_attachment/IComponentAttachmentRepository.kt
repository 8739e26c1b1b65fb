package ru.zenlelix.topcontrol.data.repositories.component_attachment

import android.location.Location

import io.reactivex.Completable
import io.reactivex.Single

import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.GeoData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType

/**
 * Attachment operations keyed by ComponentIdItem; every call is deferred in an Rx type, so nothing
 * runs until subscribed.
 */
interface IComponentAttachmentRepository {

    /**
     * Get from db all attacment with this component id
     */
    fun getAllAttachments(id: ComponentIdItem): Single<List<AttachmentItem>>

    /**
     * Same lookup as the single-argument overload, with an extra list of Int ids.
     */
    fun getAllAttachments(id: ComponentIdItem, ids: List<Int>?): Single<List<AttachmentItem>>

    /**
     * Delete from cache file
     */
    fun deteleAttachment(id: ComponentIdItem, attachment: AttachmentItem): Single<List<AttachmentItem>>

    /**
     * Create local cache file
     */
    fun createPhotoFile(id: ComponentIdItem): Single<String>

    /**
     * Create local cache file
     */
    fun createVideoFile(id: ComponentIdItem): Single<String>

    /**
     * Create db item for photo attachmnt
     */
    fun registerInCachePhotoFile(id: ComponentIdItem, fileUrl: String): Single<AttachmentItem>

    /**
     * Create db item for video attachmnt
     */
    fun registerInCacheVideoFile(id: ComponentIdItem, fileUrl: String): Single<AttachmentItem>

    /**
     * Create db item for audio attachmnt
     */
    fun registerInCacheAudioFile(id: ComponentIdItem, fileUrl: String, duration: Int): Single<AttachmentItem>

    /**
     * Create db item for downloaded attachmnt
     */
    fun registerInCacheDownloadedAttachmentFile(id: ComponentIdItem,
                                                serverAttachmentId: Int,
                                                serverUrl: String,
                                                type: ComponentType,
                                                fileUrl: String): Single<AttachmentItem>

    /**
     * Add frontend only model to component
     * Base on local cached file or downloaded
     */
    fun addAttachmentInComponent(componentItem: ComponentItem,
                                 attachment: AttachmentItem): Single<List<AttachmentItem>>

    /**
     * Emits one Location, or fails through the Single's error channel.
     */
    fun getLocationSingle(): Single<Location>

    /**
     * Writes metadata into the photo at url; needGeo controls whether location data is included.
     * Completes without a value.
     */
    fun putExifInfoToPhoto(url: String, location: Location, needGeo: Boolean, deviceId: String): Completable

    /**
     * Links the attachment with attachmentId and its geoData to the component, emitting a list of
     * Int ids.
     */
    fun saveAttachmentInComponent(componentItem: ComponentItem, attachmentId: Int, geoData: GeoData?): Single<List<Int>>

}
