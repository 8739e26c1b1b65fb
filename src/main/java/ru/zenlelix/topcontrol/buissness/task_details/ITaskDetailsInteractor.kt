/*
 * Declares task-detail operations, some keyed by execution id. Loading, saving, clearing and
 * assigning a TaskItem go through RxJava Single or Completable results. Checks and helpers for
 * file downloads, Wi-Fi-only mode and network state return plain values synchronously.
 */
package ru.zenlelix.topcontrol.buissness.task_details

import android.net.Uri

import io.reactivex.Completable
import io.reactivex.Single

import ru.zenlelix.topcontrol.data.models.tasks.TaskFileAttachmentItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem

interface ITaskDetailsInteractor {
    fun getTaskById(executionId: Int): Single<TaskItem>
    fun clearTask(executionId: Int): Completable
    fun isOnlyWifiDownload(): Boolean
    /**
     * Returns Unit, so this signature reports no progress or failure to the caller.
     */
    fun downloadFile(url: String, executionId: Int)
    fun openExistingFile(item: TaskFileAttachmentItem, subPath: String)
    fun isNetworkAvailable(): Boolean
    fun createFileNameFromUri(uri: Uri): String
    fun generateSubPath(filename: String, executionId: Int): String
    fun saveTask(taskItem: TaskItem): Completable
    fun getExecution(taskItem: TaskItem): Completable
    fun getTaskFull(taskItem: TaskItem): Single<TaskItem>
    fun assignTask(taskItem: TaskItem, isRestoreFromBackup: Boolean, type: String): Completable
}
