/*
 * Loads one component's track from the interactor and keeps it in step: each emission feeds
 * userTrack for drawing and the accumulated list that becomes the component's answer. Replay,
 * resume and stop change recording through the interactor only when its current state allows, then
 * mirror the result into isRecording.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.TrackPointItem
import ru.zenlelix.topcontrol.data.models.task.answers.WriteTrack
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs

class WriteTrackComponentViewModel(
        componentItem: ComponentItem,
        values: List<TrackPointItem>?,
        inter: ITaskProgressInteractor,
        rxSchedulers: RxSchedulersAbs,
        override val parentLiveData: LoadingLiveData
) : BaseMapComponentViewModel<List<TrackPointItem>>(componentItem, values, inter, rxSchedulers, parentLiveData) {

    val isRecording = MutableLiveData<Boolean>()

    private var lastTrackDisposable: Disposable? = null

    private var lastTrackPoint: TrackPointItem? = null
    @get:Synchronized
    val userTrack = MutableLiveData<List<TrackPointItem>>()
    /**
     * Accumulated points behind the answer; getTrack clears it, and it is extended only by
     * emissions of two or more points.
     */
    private val allUserTrack = ArrayList<TrackPointItem>()

    init {
        getTrack()
    }

    private fun getTrack() {
        allUserTrack.clear()
        isRecording.value = interactor.isTrackRecording(component.id)
        // The disposable is kept so onReplyTrack can cancel this stream before getTrack starts a
        // new one.
        lastTrackDisposable = subWithDis(interactor.getTrack(component.id, false)) {
            Logger.d("bouxTrack", "getTrack sub size ${it.size} ")
            // Example: an emission [a, b, c] is drawn whole and appended, and lastTrackPoint
            // becomes c; a later [d] draws just the segment [c, d] and leaves the accumulated list
            // as it was.
            if (it.size > 1) {
                userTrack.postValue(it)
                allUserTrack.addAll(it)
            } else if (lastTrackPoint != null && it.firstOrNull() != null) {
                // Single new point: draw only the segment from the previous point
                userTrack.value = listOf(lastTrackPoint!!, it.firstOrNull()!!)
            }
            component.answer = WriteTrack(allUserTrack, null)
            answerLiveData.value = allUserTrack
            lastTrackPoint = it.lastOrNull()
        }
    }

    fun onRedrawTrack() {
        isRecording.value = interactor.isTrackRecording(component.id)
        userTrack.postValue(allUserTrack)
    }

    /**
     * True only when a non-empty track is shown and recording is known to be stopped; an unset
     * isRecording does not count as stopped.
     */
    fun isNeededDialog(): Boolean =
            userTrack.value != null && isRecording.value == false && userTrack.value!!.isNotEmpty()

    fun onReplyTrack() {
        if (!interactor.isTrackRecording(component.id)) {
            sub(interactor.restartWriteTrack(component.id)) {
                // Dispose before getTrack, which clears the list, so the old stream cannot append
                // to it afterwards.
                lastTrackDisposable?.dispose()
                isRecording.value = true
                getTrack()
            }
        }
    }

    fun onResumeTrack() {
        if (!interactor.isTrackRecording(component.id)) {
            sub(interactor.continueWriteTrack(component.id)) {
                isRecording.value = true
            }
        }
    }

    fun onStopTrack() {
        if (interactor.isTrackRecording(component.id)) {
            sub(interactor.stopWriteTrack(component.id)) {
                isRecording.value = false
            }
        }
    }

    override fun isAnswerEmpty(): Boolean = answerLiveData.value?.isEmpty() ?: true

}
