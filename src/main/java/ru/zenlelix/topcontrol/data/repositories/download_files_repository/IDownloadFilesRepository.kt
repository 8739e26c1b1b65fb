/*
 * Declares the file-download contract: naming and sub-path helpers, a queued download, two Single
 * downloads where the shorter overload builds the local path and calls the longer one, and
 * Wi-Fi-preference and network checks.
 */
package ru.zenlelix.topcontrol.data.repositories.download_files_repository

import android.net.Uri

import io.reactivex.Single

/**
 * РЕПОЗИТОРИЙ РАБОТЫ С ФАЙЛАМИ
 */

interface IDownloadFilesRepository {

    fun isFileExistOrDownload(serverUrl: String, executionId: Int): String?
    fun downloadFile(url: String, executionId: Int)
    fun downloadFileSingle(serverUrl: String, executionId: Int): Single<String>
    fun downloadFileSingle(serverUrl: String, localUrl: String, executionId: Int): Single<String>
    fun createFileNameFromUri(uri: Uri): String
    fun generateSubPath(filename: String, executionId: Int): String
    fun isOnlyWifiDownload(): Boolean
    fun isNetworkAvailable(): Boolean
}
