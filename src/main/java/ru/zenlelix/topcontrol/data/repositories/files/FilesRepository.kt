/*
 * Manages media files for task answers on the device. It creates empty photo, video and audio
 * files in per-execution folders on external storage, compresses them in place, writes EXIF
 * metadata, and opens, lists or deletes stored files. Creation, compression and EXIF methods wrap
 * blocking file work in an RxJava Single or Completable, so thrown exceptions reach subscribers as
 * errors, and the work runs on whatever scheduler the caller subscribes on. Every path sits under
 * TopControl/dataSolution/ on external storage. The injected context must be set before any method
 * that reads it.
 */
package ru.zenlelix.topcontrol.data.repositories.files

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.location.Location
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.util.Base64
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.FileProvider

import com.vincent.videocompressor.VideoCompress

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe

import java.io.File
import java.io.FileFilter
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import okhttp3.MediaType

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskFileAttachmentItem
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.utils.calculateMD5
import ru.zenlelix.topcontrol.utils.isEmpty

@ApplicationScope
class FilesRepository @Inject constructor() : IFilesRepository {

    /**
     * Set by the member injector after construction; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var context: Context
    /**
     * Uses the colon-separated date layout of the EXIF DateTime tags, and is used only for those
     * tags.
     */
    private val dateFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault())
    /**
     * Set to true when the video compressor starts and set back to false on success or failure.
     */
    var isCompressingFile: Boolean = false

    /**
     * The file goes in TopControl/dataSolution/<executionId>/photo/uploads/ (or /downloads/). Its
     * name joins the chain, question, component and answered-position ids with the current millis,
     * as in 3_7_12_0_<millis>_.jpg. The file is created empty and its absolute path is emitted. An
     * IOException from createNewFile becomes onError.
     */
    override fun createPhotoComponentFile(
        id: ComponentIdItem,
        isUpload: Boolean
    ): Single<String> {
        return Single.create(SingleOnSubscribe<String> {
            val module = if (isUpload) {
                "/uploads/"
            } else {
                "/downloads/"
            }
            val folder =
                File(Environment.getExternalStorageDirectory(), "TopControl/dataSolution/${id.executionId}/photo$module")
            checkMediaFolder(folder)
            val file = File(
                folder.path,
                "${id.chainId}_${id.questionId}_${id.id}_${id.answeredPosition}_${System.currentTimeMillis()}_.jpg"
            )
            if (!file.exists()) {
                file.createNewFile()
            }
            it.onSuccess(file.absolutePath)
        })
    }

    /**
     * Uses the same layout and naming as the photo variant, under video/ and with an .mp4
     * extension.
     */
    override fun createVideoComponentFile(
        id: ComponentIdItem,
        isUpload: Boolean
    ): Single<String> {
        return Single.create(SingleOnSubscribe<String> {
            val module = if (isUpload) {
                "/uploads/"
            } else {
                "/downloads/"
            }
            val folder =
                File(Environment.getExternalStorageDirectory(), "TopControl/dataSolution/${id.executionId}/video$module")
            checkMediaFolder(folder)
            val file = File(
                folder.path,
                "${id.chainId}_${id.questionId}_${id.id}_${id.answeredPosition}_${System.currentTimeMillis()}_.mp4"
            )
            if (!file.exists()) {
                file.createNewFile()
            }
            it.onSuccess(file.absolutePath)
        })
    }

    /**
     * Audio names end in <millis>.wav, with no underscore before the extension, unlike the photo
     * and video names.
     */
    override fun createAudioComponentFile(id: ComponentIdItem, isUpload: Boolean): Single<String> {
        return Single.create(SingleOnSubscribe<String> {
            val module = if (isUpload) {
                "/uploads/"
            } else {
                "/downloads/"
            }
            val folder =
                File(Environment.getExternalStorageDirectory(), "TopControl/dataSolution/${id.executionId}/audio$module")
            checkMediaFolder(folder)
            val file =
                File(folder.path, "${id.chainId}_${id.questionId}_${id.id}_${id.answeredPosition}_${System.currentTimeMillis()}.wav")
            if (!file.exists()) {
                file.createNewFile()
            }
            it.onSuccess(file.absolutePath)
        })
    }

    /**
     * The name is fixed, so every call returns the same path. A file that already exists is kept
     * as it is, not truncated.
     */
    override fun createPhotoAvatarFile(): Single<String> {
        return Single.create(SingleOnSubscribe<String> {
            val folder =
                File(
                    Environment.getExternalStorageDirectory(),
                    "TopControl/dataSolution/avatar/photo/uploads/"
                )
            checkMediaFolder(folder)
            val file = File(folder.path, "avatar.jpg")
            if (!file.exists()) {
                file.createNewFile()
            }
            it.onSuccess(file.absolutePath)
        })
    }

    override fun deletePhotoFile(url: String) {
        File(url).delete()
    }

    /**
     * Exceptions from decoding, EXIF reading or writing are thrown inside Completable.create,
     * which passes them to the subscriber as onError.
     */
    override fun compressBitmap(url: String, desiredSize: Int, desiredCompressionFactor: Int): Completable {
        return Completable.create {
            if (compressBitmapSync(url, true, desiredSize, desiredCompressionFactor)) {
                it.onComplete()
            } else it.onError(Throwable("compress photo fail"))
        }
    }

    /**
     * Copies the content at uri into path. A null result from writeFile, meaning no bytes were
     * read or an IOException occurred, becomes an error carrying the null_video_error string.
     */
    override fun getFile(uri: Uri, path: String, context: Context): Single<String> {
        return Single.create(SingleOnSubscribe<String> {
            val file = File(path)
            val res = writeFile(uri, file, context)
            if (res != null) {
                it.onSuccess(path)
            } else {
                it.onError(Throwable(context.getString(R.string.null_video_error)))
            }
        })
    }

    /**
     * Streams the uri's content into file in chunks of 1 KB. It returns the file's absolute path
     * only if at least one byte was copied, and returns null on an empty source or an IOException.
     * Other exception types propagate.
     */
    override fun writeFile(uri: Uri, file: File, context: Context): String? {
        var iStream: InputStream? = null
        var oStream: FileOutputStream? = null
        try {
            iStream = context.contentResolver?.openInputStream(uri)
            oStream = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var size = 0
            var returnSize = 0
            // A null input stream counts as a read of 0, so the loop never runs and the method
            // returns null. The loop also stops at -1, the end of the stream.
            while ((iStream?.read(buffer) ?: 0).also { size = it } > 0) {
                // Only the first chunk's size is kept, because the method only needs to know that
                // returnSize is non-zero.
                if (returnSize == 0) returnSize = size
                oStream.write(buffer, 0, size)
            }
            iStream?.close()
            oStream.close()
            return if (returnSize != 0) file.absolutePath else null
        } catch (ignore: IOException) {
            // Each close is wrapped so that a failure to close one stream neither skips the other
            // nor escapes the method.
            runCatching { iStream?.close() }
            runCatching { oStream?.close() }
        }
        return null
    }

    /**
     * The source is renamed aside, for example a.mp4 to auncompressed.mp4. The compressor then
     * writes its output to the original url, so callers keep the same path. On success the renamed
     * source is deleted and url is emitted. On failure any partial output is deleted and the
     * source is renamed back.
     */
    override fun compressVideo(url: String, id: ComponentIdItem, desiredCompressionFactor: Int, desiredWidth: Int): Single<String> {
        return Single.create(SingleOnSubscribe<String> { ret ->
            val oldFile = File(url)
            val newUrl = createNewUrlForUncompressedFile(url)
            // Moving the source aside frees url for the compressed output.
            oldFile.renameTo(File(newUrl))

            val destVideoFile = url
            Logger.d("bouxCompression", "enter")
            com.vincent.videocompressor.VideoCompress.compressVideoLow(newUrl, destVideoFile, object: VideoCompress.CompressListener{
                override fun onStart() {
                    isCompressingFile = true
                    Logger.d("bouxCompression", "onStart")
                }

                override fun onSuccess() {
                    Logger.d("bouxCompression", "onSuccess")
                    File(newUrl).delete()
                    isCompressingFile = false
                    ret.onSuccess(url)
                }

                override fun onFail() {
                    isCompressingFile = false
                    Logger.d("bouxCompression", "onFail")
                    // Removes partial output first so that the rename back onto url can succeed.
                    File(url).delete()
                    File(newUrl).renameTo(File(url))
                    ret.onError(Throwable("compress video fail"))
                }

                override fun onProgress(percent: Float) {
                    Logger.d("bouxCompression", "onProgress $percent")
                }

            })
        })
    }

    /**
     * file_name.mp4 ---> file_nameuncompressed.mp4
     */
    private fun createNewUrlForUncompressedFile(oldUrl: String) : String {
        // Splits at the last dot. For example, /x/v_1_.mp4 becomes /x/v_1_uncompressed.mp4.
        return "${oldUrl.substringBeforeLast(DELIMITER)}$SUFFIX$DELIMITER${oldUrl.substringAfterLast(DELIMITER)}"
    }

    /**
     * The image is overwritten in place with a downscaled, rotated JPEG. Rotation comes from EXIF
     * orientation, adjusted for the current display. The method returns true, and failures surface
     * only as thrown exceptions.
     */
    private fun compressBitmapSync(
        path: String,
        isAttachment: Boolean,
        desiredSize: Int,
        desiredCompressionFactor: Int
    ): Boolean {
        val file = File(path)
        val exif = ExifInterface(path)
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        val degree = checkDegrees(
            exifToDegrees(
                exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )
            )
        )

        val opts = BitmapFactory.Options()
        // The first decode reads only the dimensions into opts, without allocating pixels.
        opts.inJustDecodeBounds = true

        BitmapFactory.decodeFile(file.path, opts)

        val realW = opts.outWidth
        val realH = opts.outHeight

        val bitmap: Bitmap

        // For example, with 4000x3000 and desiredSize 1000, realW > 1000 gives w=1000 and h=750,
        // so inSampleSize=max(4,4)=4. With 800x2000, the else branch gives h=1000 and w=400, so
        // inSampleSize=max(2,2)=2.
        if (Math.max(realW, realH) > desiredSize) {
            val w: Int
            val h: Int
            if (realW > desiredSize) {
                w = desiredSize
                h = (desiredSize.toFloat() / realW * realH).toInt()
            } else {
                h = desiredSize
                w = (desiredSize.toFloat() / realH * realW).toInt()
            }

            val inSampleSize = Math.max(opts.outWidth / w, opts.outHeight / h)
            opts.inSampleSize = inSampleSize
            // RGB_565 uses 2 bytes per pixel and drops alpha, which a JPEG does not need.
            opts.inPreferredConfig = Bitmap.Config.RGB_565
            opts.inJustDecodeBounds = false

            val decodedBitmap = BitmapFactory.decodeFile(file.path, opts)

            // Subsampling works only in integer steps, so this scaling brings the bitmap to
            // exactly w by h.
            bitmap = Bitmap.createScaledBitmap(decodedBitmap, w, h, false)

        } else {
            // Images already within desiredSize are decoded at full size, without resampling.
            bitmap = BitmapFactory.decodeFile(file.path)
        }

        val nBitmap = rotateBitmap(bitmap, degree.toFloat())
        // Opening the stream truncates the original file before the new JPEG is written. Its
        // quality is desiredCompressionFactor, which must be between 0 and 100.
        val fos = FileOutputStream(file.path)
        nBitmap.compress(Bitmap.CompressFormat.JPEG, desiredCompressionFactor, fos)

        fos.flush()
        fos.close()

        nBitmap.recycle()

        return true
    }


    /**
     * Subtracts 90 when the display's rotation index disagrees with the configuration. That
     * happens at 0 or 180 degrees in landscape, or at 90 or 270 degrees in portrait. For example,
     * an EXIF angle of 90 then becomes 0, and 0 becomes -90.
     */
    private fun checkDegrees(degrees: Int): Int {
        val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val mConfiguration = context.resources.configuration
        val display = mWindowManager.defaultDisplay
        val displayRotation = display.rotation
        var rotation = degrees
        if (((displayRotation == 0 || displayRotation == 2)
                        && mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                || ((displayRotation == 1 || displayRotation == 3)
                        && mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT)) rotation = degrees - 90

        return rotation
    }


    /**
     * Builds a FileProvider uri for the file at subPath under the public Downloads folder and asks
     * the system for a viewer matched by the extension's MIME type. A missing viewer shows one
     * toast. Any other failure shows another, including getUriForFile rejecting a path outside the
     * provider's roots.
     */
    fun openExistingFile(item: TaskFileAttachmentItem, subPath: String) {
        try {
            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(item.extension)
            val file = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    subPath
            )
            val contentUri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    file
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(contentUri, type)
            // The injected context is not an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Lets the receiving app read the content uri without holding storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                    context,
                    context.resources.getString(R.string.task_detail_no_application_for_file),
                    Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Toast.makeText(
                    context,
                    context.resources.getString(R.string.task_detail_error_openning_file),
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Hands the request to the system DownloadManager, which performs the download outside this
     * process.
     */
    fun enqueueDownloadRequest(request: DownloadManager.Request) {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
    }

    /**
     * Returns a new bitmap rotated by angle degrees, with filtering applied while transforming.
     */
    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Writes the GPS coordinates, in the rational format and with hemisphere refs, when the
     * condition below holds. Both DateTime and DateTimeOriginal are set to the current time, and
     * Model is cleared. saveAttributes rewrites the file's metadata.
     */
    override fun putInfoToExif(url: String, location: Location, needGeo: Boolean, deviceId: String): Completable {
        return Completable.create {
            Logger.d("bouxGeo", "saveExifInfo $url$location")
            val file = ExifInterface(url)
            if (needGeo && isEmpty(location) || !isEmpty(location)) {
                file.setAttribute(ExifInterface.TAG_GPS_LATITUDE, convertToDegreeMinuteSeconds(location.latitude))
                file.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, getLatitudeRef(location.latitude))
                file.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, convertToDegreeMinuteSeconds(location.longitude))
                file.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, getLongitudeRef(location.longitude))
            }
            file.setAttribute(ExifInterface.TAG_DATETIME, dateFormat.format(Date()))
            file.setAttribute(DATE_TIME_ORIGINAL_TAG, dateFormat.format(Date()))
            file.setAttribute(ExifInterface.TAG_MODEL, "")
            file.saveAttributes()

            if ("rtdsDemo".contains("TorProd")) {
                val file = ExifInterface(url)
                file.setAttribute(ExifInterface.TAG_MODEL, getBaseHash(url, deviceId))
                file.saveAttributes()
            }
            it.onComplete()
        }
    }

    private fun getBaseHash(url: String, deviceId: String): String {
        return Base64.encodeToString(
            "${File(url).calculateMD5()}${SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.getDefault()).format(Date(System.currentTimeMillis()))}${deviceId}".toByteArray(),
            Base64.DEFAULT
        )
    }

    // converts a coordinate to the EXIF "degrees/1,minutes/1,seconds/1000," rational format
    private fun convertToDegreeMinuteSeconds(latitude: Double): String {
        // The sign is dropped here, because the hemisphere goes in the separate ref tag. For
        // example, 55.7558 gives 55 degrees, then 45.348 gives 45 minutes, then 20.88 seconds
        // becomes 20880. The result is "55/1,45/1,20880/1000,".
        var latitude = latitude
        latitude = Math.abs(latitude)
        val degrees = latitude.toInt()
        latitude *= 60.0
        latitude -= degrees * 60.0
        val minutes = latitude.toInt()
        latitude *= 60.0
        latitude -= minutes * 60.0
        val seconds = (latitude * 1000.0).toInt()

        return "$degrees/1," + "$minutes/1," + "$seconds/1000,"
    }

    /**
     * Zero counts as north.
     */
    private fun getLatitudeRef(latitude: Double): String {
        return if (latitude < 0.0) "S" else "N"
    }

    /**
     * Zero counts as east.
     */
    private fun getLongitudeRef(longitude: Double): String {
        return if (longitude < 0.0) "W" else "E"
    }

    /**
     * Flip and transpose orientations, as well as undefined, map to 0, so they get no rotation.
     */
    private fun exifToDegrees(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                90
            }

            ExifInterface.ORIENTATION_ROTATE_180 -> {
                180
            }

            ExifInterface.ORIENTATION_ROTATE_270 -> {
                270
            }

            else -> 0
        }
    }

    // region media folder files

    private fun checkMediaFolder(folder: File) {
        // mkdirs also creates missing parent folders. Its result is not checked, so a failure
        // shows up later when a file is created.
        if (!folder.exists()) {
            folder.mkdirs()
        }
    }

    /**
     * An empty .nomedia file in the root keeps the Android media scanner from indexing these
     * photos, videos and audio in gallery apps.
     */
    fun checkNoMediaSetup() {
        val folder =
            File(Environment.getExternalStorageDirectory(), "TopControl/dataSolution/")
        checkMediaFolder(folder)
        val file = File(folder.path, ".nomedia")
        if (!file.exists()) {
            file.createNewFile()
        }
    }

    /**
     * Returns only the immediate subdirectories of the root, such as one per execution id. A null
     * listing becomes an empty list.
     */
    fun getFoldersListAtMediaFolder(): List<File> {
        val folder =
            File(Environment.getExternalStorageDirectory(), "TopControl/dataSolution/")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val files = folder.listFiles(FileFilter { it.isDirectory })
        return files?.toList() ?: emptyList()
    }

    /**
     * Deletes depth-first, because File.delete removes a directory only when it is empty.
     */
    fun deleteFileDirectory(directory: File) {
        if (directory.isDirectory) {
            directory.listFiles().forEach {
                deleteFileDirectory(it)
            }
        }
        directory.delete()
    }

    /**
     * Removes the whole tree for one execution, covering photos, videos and audio for both uploads
     * and downloads.
     */
    fun deleteExecutionDirectory(executionId: Int) {
        val folder =
            File(Environment.getExternalStorageDirectory(), "TopControl/dataSolution/${executionId}")
        if (folder.exists()) {
            deleteFileDirectory(folder)
        }
    }

    // endregion

    fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                it.moveToFirst()
                result = it.getString(nameIndex)
            }
        } else {
            result = uri.path?.let { path ->
                path.substring(path.lastIndexOf('/') + 1)
            }
        }
        return result
    }

    /**
     * Content uris ask the resolver for their type. Other uris get image/<ext> for the listed
     * image extensions and text/<ext> otherwise. For example, a.png gives image/png and a.pdf
     * gives text/pdf.
     */
    fun getMediaType(context: Context, uri: Uri): MediaType {
        val contentType = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.getContentResolver().getType(uri)
        } else {
            val imageExtensions = arrayOf("jpg", "png", "gif", "jpeg", "bmp")
            val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
            if (imageExtensions.contains(fileExtension)) {
                "image/${fileExtension}"
            } else{
                "text/${fileExtension}"
            }
        }

        // A null type becomes an empty string, which MediaType.get rejects by throwing.
        return MediaType.get(contentType ?: "")
    }

    /**
     * SUFFIX and DELIMITER build the renamed source path during video compression.
     * DATE_TIME_ORIGINAL_TAG is the EXIF attribute name passed to setAttribute.
     */
    companion object {
        private const val CONTENT_PROVIDER_NAME = "fileprovider"
        const val DATE_TIME_ORIGINAL_TAG = "DateTimeOriginal"

        const val MAX_IMAGE_SIDE = 1000

        const val SUFFIX = "uncompressed"
        const val COPIED_SUFFIX = "copied"
        const val DELIMITER = "."
    }
}
