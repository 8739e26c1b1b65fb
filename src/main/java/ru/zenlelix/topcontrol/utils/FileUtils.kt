/*
 * Removes downloaded attachments under the public Downloads "knd" folder, either all of them or
 * one execution's subfolder, directly or wrapped in a Single. It also opens an HTTP download
 * stream as a Single that runs on the IO scheduler.
 */
package ru.zenlelix.topcontrol.utils

import android.os.Environment

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

object FileUtils {
    fun deleteDocumentsAttachments() {
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "knd")
        if (folder.exists()) deleteRecursive(folder)
    }

    fun deleteDocumentAttachementsCompletable(): Single<Boolean> {
        // No scheduler is set here, so the deletion runs on whichever thread subscribes.
        return Single.create { emitter ->
            val folder: File = File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "knd")
            // A missing folder counts as success; otherwise the result of deleting the top folder
            // is emitted.
            if (folder.exists()) emitter.onSuccess(deleteRecursive(folder))
            else emitter.onSuccess(true)
        }
    }

    fun deleteDeleteDocumentAttachementForTaskId(executionId: Int) {
        val folder = File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "knd/$executionId")
        if (folder.exists()) deleteRecursive(folder)
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. Only the top-level
     * result is returned, so a failed child shows up as a failed parent. A null listing is treated
     * as having no children.
     */
    private fun deleteRecursive(dir: File): Boolean {
        if (dir.isDirectory) {
            val children = dir.list() ?: arrayOf()
            for (i in children.indices) {
                deleteRecursive(File(dir, children[i]))
            }
        }
        return dir.delete()
    }

    fun getInpurtStreamFromURL(url: String): Single<InputStream> {
        return Single.create<InputStream> { emitter ->
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                val responseCode = connection.responseCode

                // Only 200 succeeds; any other code, e.g. 404, emits IOException("HTTP 404") after
                // disconnecting.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // The connection stays open because the stream reads from it, so the
                    // subscriber must close the stream.
                    emitter.onSuccess(BufferedInputStream(connection.inputStream))
                } else {
                    connection.disconnect()
                    emitter.onError(IOException("HTTP $responseCode"))
                }
            } catch (ex: IOException) {
                connection?.disconnect()
                emitter.onError(ex)
            }
        }.subscribeOn(Schedulers.io())
    }
}
