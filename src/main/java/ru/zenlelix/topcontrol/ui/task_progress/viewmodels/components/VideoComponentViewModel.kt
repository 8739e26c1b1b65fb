/*
 * Manages the video attachments of a task component. It requests a capture file, then compresses,
 * caches and attaches the recorded video, lists and deletes attachments, and opens a fullscreen
 * gallery. videoPathList is the displayed list, and answerLiveData holds attachment ids after a
 * save. Every attachment list returned by the interactor is marked deletable only when the
 * component has no permissionType. Validation passes when there is an attachment, the component
 * has a permissionType, or it is not required.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import android.content.Context
import android.net.Uri

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs
import ru.zenlelix.topcontrol.utils.update
import ru.terrakok.cicerone.Router

class VideoComponentViewModel (componentItem: ComponentItem,
                               values: List<Int>?,
                               inter: ITaskProgressInteractor,
                               rxSchedulers: RxSchedulersAbs,
                               val router: Router,
                               override val parentLiveData: LoadingLiveData)
                                : BaseComponentViewModel<List<Int>>(componentItem, values, inter, rxSchedulers, parentLiveData) {

    val videoPathLiveData = MutableLiveData<String>()
    /**
     * Reset when a new capture file is created, and set only after the whole attach chain
     * succeeds.
     */
    var isAttachmentSaved = false
    val videoPathList = ObservableArrayList<AttachmentItem>()
    val message = MutableLiveData<String>()
    val videoCompressing = MutableLiveData<Boolean>()

    fun onExternalStoragePermissionsGranted() {
        // The current answer ids are passed so the interactor can list the attachments they refer
        // to.
        sub(interactor.getAllAttachments(component.id, answerLiveData.value)) {
            it.forEach { item -> item.canDelete = component.permissionType == null }
            videoPathList.update(it)
        }
    }

    fun onCameraButtonClick() {
        sub(interactor.createVideoFile(component.id)) {
            isAttachmentSaved = false
            videoPathLiveData.value = it
        }
    }

    fun onClickedDeleteAttachment(pos: Int) {
        // getOrNull turns an out-of-range position into a no-op.
        videoPathList.getOrNull(pos)?.let { attachmentItem ->
            sub(interactor.deteleAttachment(component.id, attachmentItem)) {
                it.forEach { item -> item.canDelete = component.permissionType == null }
                videoPathList.update(it)
            }
        }

    }

    /**
     * Chain: resolve the file, compress it, register it in the cache, then attach it. Failures in
     * any step are shown through message.
     */
    fun onVideoSaved(uri: Uri, expectedPath: String, context: Context) {
        // A failure here only posts the message, because the compressing flag has not been raised
        // yet.
        val single = interactor.getFile(uri, expectedPath, context)
                .doOnError { message.postValue(it.message) }
        sub(single) {
            // Raised before compression starts. Each later error branch and the success path lower
            // it again.
            videoCompressing.postValue(true)
            sub(interactor.compressVideo(it, component.id)
                    .doOnError {
                        videoCompressing.postValue(false)
                        message.postValue(it.message)
                    }) {
                sub(interactor.registerInCacheVideoFile(component.id, it)
                        .flatMap {
                            interactor.addAttachmentInComponent(component, it)
                        }
                        .doOnError {
                            videoCompressing.postValue(false)
                            message.postValue(it.message)
                        }) {
                    it.forEach { item ->  item.canDelete = component.permissionType == null}
                    videoCompressing.postValue(false)
                    isAttachmentSaved = true
                    // The answer becomes the ids of the returned list, so attachments with ids 4
                    // and 7 give [4, 7].
                    answerLiveData.value = it.map { it.id }
                    videoPathList.update(it)
                }
            }

        }
    }

    fun onClickedAttachment(pos: Int) {
        // The component id and the tapped position go to the gallery screen as a pair.
        router.navigateTo("TASK_COMPONENT_FULLSCREEN_GALLERY", Pair(component.id, pos))
    }

    override suspend fun isValid(): Boolean {
        // For example, an empty list on a required component with no permissionType is invalid.
        val isValid = videoPathList.isNotEmpty() || component.permissionType != null || !component.isRequired

        if (!isValid) {
            // Sending "fill" and then null gives active observers a one-time error signal and
            // leaves no stale error for later observers.
            showErrorLiveData.value = "fill"
            showErrorLiveData.value = null
        }

        return isValid
    }
}
