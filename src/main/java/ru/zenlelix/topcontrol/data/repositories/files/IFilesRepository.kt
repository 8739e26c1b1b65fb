/*
 * Declares the file operations for avatar and task-component media: creating photo, audio and
 * video files, compressing images and video, writing EXIF data, deleting photos and copying
 * content from a Uri. Single results emit a String, Completable results only signal completion,
 * and deletePhotoFile returns nothing.
 */
package ru.zenlelix.topcontrol.data.repositories.files

import android.content.Context
import android.location.Location
import android.net.Uri

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem

interface IFilesRepository {

    fun createPhotoAvatarFile(): Single<String>
    fun createPhotoComponentFile(id: ComponentIdItem, isUpload: Boolean): Single<String>
    fun createAudioComponentFile(id: ComponentIdItem, isUpload: Boolean): Single<String>
    fun createVideoComponentFile(id: ComponentIdItem, isUpload: Boolean): Single<String>
    fun compressBitmap(url: String, desiredWidth: Int, desiredCompressionFactor: Int): Completable
    /**
     * Takes the compression factor before the width, the reverse of compressBitmap's order.
     */
    fun compressVideo(url: String, id: ComponentIdItem, desiredCompressionFactor: Int, desiredWidth: Int): Single<String>
    fun putInfoToExif(url: String, location: Location, needGeo: Boolean, deviceId: String): Completable
    fun deletePhotoFile(url: String)
    fun getFile(uri: Uri, path: String, context: Context): Single<String>
    /**
     * Unlike getFile, returns its String directly, so it runs on the caller's thread.
     */
    fun writeFile(uri: Uri, file: File, context: Context): String?

}
