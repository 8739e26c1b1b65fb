package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs
import ru.zenlelix.topcontrol.utils.update

/**
 * Audio component: records from the microphone into attachments of the component and plays them
 * back in the list. The answer holds the attachment ids.
 */
class AudioComponentViewModel(
    componentItem: ComponentItem,
    values: List<Int>?,
    inter: ITaskProgressInteractor,
    rxSchedulers: RxSchedulersAbs,
    override val parentLiveData: LoadingLiveData
) : BaseComponentViewModel<List<Int>>(componentItem, values, inter, rxSchedulers, parentLiveData) {

    val isRecording = MutableLiveData<Boolean>(false)
    val urls = ObservableArrayList<AudioComponentItemViewModel>()

    fun loadAudioTracks() {
        sub(interactor.getAllAttachments(component.id, answerLiveData.value)) { showTracks(it) }
    }

    fun handleRecording() {
        if (isRecording.value == true) stopRecording() else startRecording()
    }

    private fun startRecording() {
        stopPlaying()
        sub(interactor.startRecordingAudio(component.id)) { isRecording.value = true }
    }

    // The recorded file is registered with its duration in seconds and added to the component.
    private fun stopRecording() {
        sub(interactor.stopRecordingAudio(component.id)
                .flatMap { url ->
                    interactor.getAudioDuration(url)
                            .flatMap { duration -> interactor.registerInCacheAudioFile(component.id, url, duration) }
                }
                .flatMap { interactor.addAttachmentInComponent(component, it) }) {
            isRecording.value = false
            answerLiveData.value = it.map { attachment -> attachment.id }
            showErrorLiveData.value = null
            showTracks(it)
        }
    }

    /**
     * Plays the track at pos, or pauses it when it is playing; any other playing track is paused.
     */
    fun startPlaying(pos: Int) {
        urls.forEachIndexed { index, item ->
            val play = index == pos && item.isPlaying.value != true
            if (play || item.isPlaying.value == true) item.isPlaying.value = play
        }
    }

    fun deleteAudio(pos: Int) {
        urls.getOrNull(pos)?.let { item ->
            sub(interactor.deteleAttachment(component.id, item.attachmentItem)) {
                answerLiveData.value = it.map { attachment -> attachment.id }
                showTracks(it)
            }
        }
    }

    fun onStop() {
        stopPlaying()
        if (isRecording.value == true) stopRecording()
    }

    private fun stopPlaying() {
        urls.forEach { if (it.isPlaying.value == true) it.isPlaying.value = false }
    }

    private fun showTracks(attachments: List<AttachmentItem>) {
        // Attachments are deletable only when the component has no permissionType.
        attachments.forEach { it.canDelete = component.permissionType == null }
        urls.update(attachments.filter { it.filePath != null }.map { AudioComponentItemViewModel(it) })
    }

    /**
     * An optional component may stay without records; otherwise the answer's own rule (records and
     * their durations) decides.
     */
    override suspend fun isValid(): Boolean {
        val isValid = component.permissionType != null
                || (urls.isEmpty() && !component.isRequired)
                || component.answer.isValid()
        isComponentValid.value = isValid
        showErrorLiveData.value = getErrorMessage(isValid)
        return isValid
    }
}
