/*
 * Downloads server files in two ways: by queuing a request with the system DownloadManager into
 * the public Downloads folder, or by streaming the HTTP response into a local file inside an
 * RxJava Single. Both routes name the file after the URL's last path segment plus the absolute
 * hash of that segment, and place it under knd/<executionId>/, so the same URL and execution id
 * always give the same path. The injected context and prefsRepository must be set before the
 * download-manager, Wi-Fi and network methods are called.
 */
package ru.zenlelix.topcontrol.data.repositories.download_files_repository

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection

import kotlin.math.absoluteValue

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.utils.service.NetworkUtils

/**
 * РЕПОЗИТОРИЙ РАБОТЫ С ФАЙЛАМИ
 *
 * 1. Скачивание файла
 * 2. Удаление файла
 */

@ApplicationScope
class DownloadFilesRepository @Inject constructor() : IDownloadFilesRepository {

    @Inject
    lateinit var apiRepository: ApiRepository

    /**
     * Used to reach the DownloadManager system service and to check connectivity.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var prefsRepository: PrefsRepository

    override fun isFileExistOrDownload(serverUrl: String, executionId: Int): String? {
        /** -------------------------------------------------------------------------------------
         * Проверка существования файла в папке Download по пути из функции генерации пути.
         * Если файл есть, он удаляется; затем файл заново ставится в очередь на скачивание.
         * Всегда возвращает null
         -------------------------------------------------------------------------------------- */

        val uri = Uri.parse(serverUrl)

        val filename = createFileNameFromUri(uri)
        val subPath = generateSubPath(filename, executionId)

        // Both branches queue the same download; the existence check only decides whether an old
        // copy is removed before the new request is queued.
        return if (isFileExists(subPath)) {
            // The result of delete is ignored, so a failed delete still goes on to queue the
            // download.
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                subPath
            ).delete()
            downloadFile(serverUrl, executionId)
            null
        } else {
            downloadFile(serverUrl, executionId)
            null
        }
    }

    override fun downloadFile(url: String, executionId: Int) {
        /** -------------------------------------------------------------------------------------
         * Скачивание файла через менеджер закачек
         -------------------------------------------------------------------------------------- */

        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
        val filename = createFileNameFromUri(uri)

        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(
            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION
        )

        val subpath = generateSubPath(filename, executionId)

        // This resolves to Downloads/knd/<executionId>/<name>, the same path that isFileExists
        // checks, which lets isFileExistOrDownload find and replace earlier downloads.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, subpath)
        enqueueDownloadRequest(request)
    }

    override fun downloadFileSingle(serverUrl: String, executionId: Int): Single<String> {
        /** -------------------------------------------------------------------------------------
         * Создание файла в директории TopControl/dataSolution/<subPath> и скачивание в него
         * файла с сервера
         -------------------------------------------------------------------------------------- */

        val uri = Uri.parse(serverUrl)

        val filename = createFileNameFromUri(uri)
        val subPath = generateSubPath(filename, executionId)

        // Unlike downloadFile, this writes under TopControl/dataSolution on external storage
        // rather than the public Downloads folder, and the directory is named after the whole
        // sub-path.
        val folder = File(Environment.getExternalStorageDirectory(), "TopControl/dataSolution/$subPath")
        if (!folder.exists()) folder.mkdirs()
        val file = File(folder.path, filename)
        // An empty file is created up front; FileOutputStream later opens it without append and
        // replaces its contents.
        if (!file.exists()) file.createNewFile()
        val localPath = file.absolutePath

        return downloadFileSingle(serverUrl, localPath, executionId)
    }

    override fun downloadFileSingle(
        serverUrl: String,
        localUrl: String,
        executionId: Int
    ): Single<String> {
        /** -------------------------------------------------------------------------------------
         * Скачивание файла
         -------------------------------------------------------------------------------------- */

        return Single.create { emitter: SingleEmitter<String> ->

            var input: InputStream? = null
            var output: OutputStream? = null
            var connection: HttpURLConnection? = null
            try {

                //----------------------------------------------------
                val url = URL(serverUrl)

                // This checks the scheme of the URL.
                if (url.protocol != "https") {

                    connection = url.openConnection() as HttpURLConnection

                } else {

                    // Both branches produce an HttpURLConnection, and the https branch only casts
                    // to the subclass. A scheme such as ftp takes the first branch and fails the
                    // cast, which ends in onError.
                    connection = url.openConnection() as HttpsURLConnection

                }
                //----------------------------------------------------

                connection.connect()

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    // Throwing here lands in the catch below, so a status such as 404 becomes
                    // onError carrying the code and message, and a file created beforehand keeps
                    // its earlier contents.
                    throw Throwable(
                        ("Server returned HTTP " + connection.responseCode
                                + " " + connection.responseMessage)
                    )
                }

                // download the file
                input = connection.inputStream
                output = FileOutputStream(localUrl)

                val data = ByteArray(4096)
                var count: Int
                // Copies in 4096-byte chunks. read returns -1 at the end of the stream, and count
                // holds each chunk's length, so a short final read writes only the bytes it got.
                while (input.read(data).also { count = it } != -1) {

                    output.write(data, 0, count)

                }

                emitter.onSuccess(localUrl)

            } catch (e: Throwable) {

                if (!emitter.isDisposed)
                    // Only the message is passed on, so the original exception type and stack
                    // trace are lost. A null message gives a Throwable with a null message.
                    emitter.onError(Throwable(e.message))

            } finally {
                try {
                    output?.close()
                    input?.close()
                } catch (ioe: IOException) {
                    if (!emitter.isDisposed)
                        emitter.onError(Throwable(ioe.toString()))
                }

                // Runs after both streams are closed, whether the copy succeeded or failed.
                connection?.disconnect()
            }
        }
    }

    override fun createFileNameFromUri(uri: Uri): String {
        /** -------------------------------------------------------------------------------------
         * Функция генерации имени файла
         * Имя файла из последнего сегмента ссылки дополняется через "-" абсолютным значением
         * хэшкода этого сегмента, расширение сохраняется
         -------------------------------------------------------------------------------------- */
        val path = uri.lastPathSegment!!
        // A last path segment with no dot keeps no extension. A URL with no path segments fails
        // at the !! on lastPathSegment.
        val name = path.substringBeforeLast(".")
        // For report.final.pdf, name is report.final and suffix is .pdf, so only the last dot
        // splits off the extension.
        val suffix = path.substring(name.length)

        // The hash covers the whole segment, extension included. For a hash of Int.MIN_VALUE,
        // absoluteValue stays negative and the name gets a second dash.
        return "$name-${path.hashCode().absoluteValue}$suffix"
    }

    override fun generateSubPath(filename: String, executionId: Int): String {
        /** -------------------------------------------------------------------------------------
         * Функция генерации пути директории в папке Download
         * Путь генерируется по принципу knd/{executionId}/filename.extension
         -------------------------------------------------------------------------------------- */

        return "knd/${executionId}/$filename"
    }

    override fun isOnlyWifiDownload(): Boolean {
        /** -------------------------------------------------------------------------------------
         * Возвращает Boolean, отмечено ли в настройках программы загружать документы только по Wifi
         -------------------------------------------------------------------------------------- */
        return prefsRepository.isOnlyWifiDownload()
    }

    fun enqueueDownloadRequest(request: DownloadManager.Request) {
        val manager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The id returned by enqueue is discarded, so callers get no handle to track or cancel the
        // download.
        manager.enqueue(request)
    }

    /**
     * Метод проверки наличия доступной сети
     */
    override fun isNetworkAvailable(): Boolean {
        return NetworkUtils.isExistInternetConnection(context)
    }

    /** -------------------------------------------------------------------------------------
     * Функция проверка существовании файла в папке Download по ссылке, содержащей путь(subpath)
     -------------------------------------------------------------------------------------- */
    private fun isFileExists(subPath: String): Boolean {

        // This must build the same Downloads-based path as downloadFile's
        // setDestinationInExternalPublicDir, so that the check and the delete in
        // isFileExistOrDownload target the downloaded file.
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            subPath
        )

        return file.exists()
    }



}
