/*
 * Holds the state of a task details screen: the task, its map track and polygon, a phone number,
 * attached files and action flags, all exposed as LiveData or an observable list. onInitData or
 * onInitDataById loads a task and hands it to setup, which works out the flags from the task type
 * and the current taskStatus and turns coordinates into map points. File actions check the public
 * Downloads folder, then either open the file or start a download through the interactor, queueing
 * URLs while another download runs. The execute button chooses what to do from the task type and
 * navigates through router.
 */
package ru.zenlelix.topcontrol.ui.task_details.viewmodels

import android.net.Uri
import android.os.Environment
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import io.reactivex.Completable
import java.io.File
import javax.inject.Inject
import org.osmdroid.util.GeoPoint
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.buissness.task_details.ITaskDetailsInteractor
import ru.zenlelix.topcontrol.data.models.tasks.TaskFileAttachmentItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.TaskFileAttachment
import ru.zenlelix.topcontrol.toothpick.task_details.TaskDetailsModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter
import ru.zenlelix.topcontrol.utils.update
import ru.terrakok.cicerone.result.ResultListener
import toothpick.config.Module

class TaskDetailsViewModel : BaseLifecycleViewModel() {

    val outputTrack = MutableLiveData<List<GeoPoint>>()

    val polygon = MutableLiveData<List<GeoPoint>>()

    val phoneLiveData = MutableLiveData<String>()

    val taskItem = MutableLiveData<TaskItem>()

    val filePathLists: ObservableList<TaskFileAttachmentItem> =
        ObservableArrayList<TaskFileAttachmentItem>()
    /**
     * URLs waiting while another download runs; addFileToDownloadQueue keeps each URL at most
     * once.
     */
    val downloadQueue: ArrayList<String> = ArrayList()

    val taskReservedLiveData = MutableLiveData<Boolean>()
    val taskStatus = MutableLiveData<String>()
    /**
     * Filled from the interactor's only-Wi-Fi setting in onInitData; onClickedExecuteButton reads
     * it to decide whether the network may be used.
     */
    private val isNetworkRestricted: MutableLiveData<Boolean> = MutableLiveData()
    val countOfDownloadedLiveData: MutableLiveData<Int> = MutableLiveData()
    val isCanCancel: MutableLiveData<Boolean> = MutableLiveData()
    val isHasLocation: MutableLiveData<Boolean> = MutableLiveData()
    val isCanRestoreFromBackup: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Track and polygon lists need more than this many points, so at least two, before they
     * replace what is already shown.
     */
    private val MIN_TRACK_POINT = 1
    var isFileDownloading = false
    private var isNeedToClose: Boolean = false

    @Inject
    protected lateinit var interactor: ITaskDetailsInteractor

    /**
     * The passed task is shown at once. If the network is up, the full task is fetched, keeps the
     * local type, marker and downloaded flag, is saved only when it differs from the current
     * value, and goes through setup again.
     */
    fun onInitData(taskItem: TaskItem) {
        this.taskItem.value = taskItem
        setup(taskItem)
        isNetworkRestricted.value = interactor.isOnlyWifiDownload()
        if (interactor.isNetworkAvailable()) {
            sub(interactor.getTaskFull(taskItem)) {
                it.type = taskItem.type
                it.markerId = taskItem.markerId
                it.isDownloadedWithServer = taskItem.isDownloadedWithServer
                // If no task is set, null == false is false and nothing is saved.
                if (this.taskItem.value?.fullEquals(it) == false) sub(interactor.saveTask(it)) { }
                setup(it)
            }
        }

        // The result only sets a flag; the screen is closed later, in onResume.
        router.setResultListener(
            GlobalRouter.CLOSE_TASK_ACTIVITY_REQUESTCODE,
            object : ResultListener {
                override fun onResult(data: Any) {
                    isNeedToClose = true
                }
            },
        )
    }

    /**
     * The fetched task gets the type passed in here, because setup and the execute button branch
     * on it.
     */
    fun onInitDataById(executionId: Int, type: String) {
        sub(interactor.getTaskById(executionId)) {
            it.type = type
            setup(it)
        }
    }

    /**
     * isCanCancel also reads taskStatus, so setStatus must run before setup for the status to
     * count. Test task types get no phone number.
     */
    private fun setup(it: TaskItem) {
        isCanCancel.value = it.type != "TYPE_TESTS_NEW" &&
                it.type != "new" &&
                taskStatus.value != "COMPLETE_TYPE_EXECUTED"
        isHasLocation.value =
            it.type == "new" || it.type == "my" || it.type == "in_progress"
        isCanRestoreFromBackup.value =
            it.backup && (it.type == "my" || it.type == "TYPE_TESTS_MY")
        val isTest = if (it.type == "TYPE_TESTS_NEW" ||
            it.type == "TYPE_TESTS_MY" ||
            it.type == "TYPE_TESTS_IN_PROGRESS"
        ) {
            true
        } else {
            false
        }
        // When the task has no file list, the previous list and its download flags stay as they
        // are.
        it.taskDetails?.files?.let {
            filePathLists.update(convertFileAttachmentList(it))
            updateDownloadState()
        }
        taskItem.value = it
        if (!isTest) phoneLiveData.value = it.phone.orEmpty()
        taskItem.value?.apply {
            type = it.type
            plannedStartTime = it.plannedStartTime
            plannedFinishTime = it.plannedFinishTime
        }

        // Elvis binds tighter than >, so this reads (size ?: 0) > 1. A single point gives 1 > 1,
        // which is false, so the old track stays.
        if (it.location?.size ?: 0 > MIN_TRACK_POINT) {
            outputTrack.value = it.location?.map { GeoPoint(it[0], it[1]) }
        }
        if (it.polygon?.size ?: 0 > MIN_TRACK_POINT) {
            polygon.value = it.polygon?.map { GeoPoint(it[0], it[1]) }
        }
    }

    /**
     * Each item's isDownloaded is recomputed by checking for the file under the Downloads folder.
     * The path is built from the URL's file name and the task's executionId, and the items are
     * changed in place before the list is replaced.
     */
    fun updateDownloadState() {
        filePathLists.update(filePathLists.asSequence().map {
            val uri = Uri.parse(it.url)
            val fileName = createFileNameFromUri(uri)
            it.isDownloaded = isFileExists(generateSubPath(fileName))
            it
        }.toList())
    }


    /**
     * Items without a URL are ignored. A missing file is downloaded even when isNeedToOpen is
     * true. An existing file is opened only when isNeedToOpen is true.
     */
    fun downLoadOrOpenFile(position: Int, isNeedToOpen: Boolean) {
        val item = filePathLists[position]
        val url: String = item.url ?: return
        val uri = Uri.parse(url)
        val fileName = createFileNameFromUri(uri)
        val subPath = generateSubPath(fileName)
        if (!isFileExists(subPath)) {
            downloadFile(url)
        } else {
            if (isNeedToOpen) {
                openExistingFile(item, subPath)
            }
        }
    }

    /**
     * Only one download starts while isFileDownloading is set; other URLs go to the queue. A URL
     * that is started is first removed from the queue, and -1 is sent when no task is loaded.
     */
    fun downloadFile(url: String) {
        if (!isFileDownloading) {
            downloadQueue.contains(url).let {
                if (it) downloadQueue.remove(url)
            }
            isFileDownloading = true
            interactor.downloadFile(url, taskItem.value?.executionId ?: -1)
        } else {
            addFileToDownloadQueue(url)
        }
    }

    private fun createFileNameFromUri(uri: Uri): String {
        return interactor.createFileNameFromUri(uri)
    }

    private fun generateSubPath(s: String): String {
        // -1 stands in for the executionId when no task is set, so paths differ from those of a
        // loaded task.
        return interactor.generateSubPath(s, taskItem.value?.executionId ?: -1)
    }

    private fun convertFileAttachmentList(list: List<TaskFileAttachment>): List<TaskFileAttachmentItem> =
        list.map { it.parse() }

    private fun isFileExists(subPath: String): Boolean {
        // Paths are resolved against the device's public Downloads directory, not app storage.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), subPath)
        return file.exists()
    }

    private fun addFileToDownloadQueue(url: String) {
        if (downloadQueue.contains(url) == false) downloadQueue.add(url)
    }

    private fun openExistingFile(item: TaskFileAttachmentItem, subPath: String) {
        interactor.openExistingFile(item, subPath)
    }

    override fun getModule(): Module {
        return TaskDetailsModule()
    }

    fun setStatus(status: String) {
        taskStatus.value = status
    }

    fun isReadOnly() = taskStatus.value == "COMPLETE_TYPE_EXECUTED"

    /**
     * Exits only after the close result has arrived; the listener is removed first so it does not
     * fire again.
     */
    fun onResume() {
        if (isNeedToClose) {
            router.removeResultListener(GlobalRouter.CLOSE_TASK_ACTIVITY_REQUESTCODE)
            router.exit()
        }
    }

    fun onClickedClearTask() {
        sub(interactor.clearTask(taskItem.value?.executionId!!)) {
            router.exit()
        }
    }

    fun isNetworkAvailable() = interactor.isNetworkAvailable()

    fun onClickedExecuteButton(
        isWifiEnabled: Boolean,
        isRestoreFromBackup: Boolean = false
    ) {
        // Ignores taps while loading.
        if (loadingLiveData.value == true) return
        val taskItem = taskItem.value
        // Wi-Fi on always allows the network. Otherwise it is allowed unless the only-Wi-Fi
        // setting is true; an unset setting counts as allowed. For example, Wi-Fi off with the
        // setting true gives false, and the message dialog is shown.
        val isNetworkAvailable = if (isWifiEnabled) {
            true
        } else isNetworkRestricted.value != true
        // Test tasks move to the test in-progress status, all others to in_progress.
        val status = if (
            taskItem?.type == "TYPE_TESTS_NEW" ||
            taskItem?.type == "TYPE_TESTS_MY" ||
            taskItem?.type == "TYPE_TESTS_IN_PROGRESS"
        ) {
            "TYPE_TESTS_IN_PROGRESS"
        } else {
            "in_progress"
        }
        // Each matched type returns from inside its branch. A null task, a null type or any other
        // type falls through to the execution fetch below.
        if (taskItem != null && taskItem.type != null) {
            when (taskItem.type) {
                "TYPE_TESTS_NEW", "new" -> {
                    if (isNetworkAvailable) {
                        // After assigning, the task becomes in_progress and setup runs again, so
                        // the flags show the new type.
                        sub(interactor.assignTask(taskItem, isRestoreFromBackup, status)) {
                            taskItem.type = "in_progress"
                            this.taskItem.value = taskItem
                            setup(taskItem)
                            taskReservedLiveData.setValueNoHistory(true)
                        }
                    } else showMessageDialogLiveData.value = R.string.settings_enable_wifi
                    return
                }
                "TYPE_TESTS_IN_PROGRESS", "in_progress" -> {
                    // short delay before opening the progress screen
                    sub(
                        Completable.create {
                            Thread.sleep(100)
                            it.onComplete()
                        },
                    ) { router.navigateTo("TASK_PROGRESS", Pair(taskItem.executionId, taskStatus.value)) }
                    return
                }
                "my", "TYPE_TESTS_MY" -> {
                    if (isNetworkAvailable) {
                        // Unlike the new-task branch, this one skips setup, clears the restore
                        // option and opens the progress screen straight away.
                        sub(interactor.assignTask(taskItem, isRestoreFromBackup, status)) {
                            taskItem.type = "in_progress"
                            this.taskItem.value = taskItem
                            isCanRestoreFromBackup.value = false
                            router.navigateTo("TASK_PROGRESS", Pair(taskItem.executionId, taskStatus.value))
                        }
                    } else showMessageDialogLiveData.value = R.string.settings_enable_wifi
                    return
                }
            }
        }
        // The same network rule as above decides whether the execution may be fetched.
        if (isNetworkAvailable) {
            if (taskItem != null) {
                sub(interactor.getExecution(taskItem)) {
                    router.navigateTo("TASK_PROGRESS", Pair(taskItem.executionId, taskStatus.value))
                    this.taskItem.value = taskItem
                    setup(taskItem)
                }
            } else {
                this.taskItem.value?.let { current ->
                    sub(interactor.getExecution(current)) {
                        router.navigateTo("TASK_PROGRESS", Pair(taskItem?.executionId, taskStatus.value))
                    }
                }
            }
        } else showMessageDialogLiveData.value = R.string.settings_enable_wifi
    }

    fun isInstructionVisible(): LiveData<Boolean> {
        // Each call returns a new mapped LiveData, which is true when the task's instruction has
        // non-blank text.
        return Transformations.map(taskItem) { item ->
            !item.instruction.isNullOrBlank()
        }
    }

    fun isNotInspector(): Boolean {
        return (!"rtdsDemo".contains("inspect"))
    }
}
