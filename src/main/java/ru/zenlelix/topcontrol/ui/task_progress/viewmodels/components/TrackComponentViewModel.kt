/*
 * Follows a recorded route for a map component and shows it as live data. On creation it
 * subscribes to the interactor's track stream for this component and to its output track, and
 * copies the recording flag into isRecording. Each emission becomes the answer. Batches of points
 * are also collected in allUserTrack, while a single new point is drawn as a segment joined to the
 * previous emission's last point. Restart, resume and stop first check the interactor's recording
 * state, so each does nothing when the track is already in the target state.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import android.util.Log

import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable

import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.TrackPointItem
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs

class TrackComponentViewModel (componentItem: ComponentItem,
                               values: List<TrackPointItem>?,
                               inter: ITaskProgressInteractor,
                               rxSchedulers: RxSchedulersAbs,
                               override val parentLiveData: LoadingLiveData)
    :BaseMapComponentViewModel<List<TrackPointItem>>(componentItem, values, inter, rxSchedulers, parentLiveData) {

    val isRecording = MutableLiveData<Boolean>()
    val userTrack = MutableLiveData<List<TrackPointItem>>()
    /**
     * History of the multi-point batches received since the last getTrack call; onRedrawTrack
     * republishes it.
     */
    private val allUserTrack = arrayListOf<TrackPointItem>()
    val outputTrack = MutableLiveData<List<TrackPointItem>>()
    /**
     * Held so that a restart can cancel the previous track stream before opening a new one.
     */
    private var lastTrackDisposable : Disposable? = null
    private var lastTrackPoint : TrackPointItem? = null

    init {
        getTrack()
        sub(interactor.getOutputTrack(component.id)) {
            outputTrack.value = it
        }
        isRecording.value = interactor.isTrackRecording(component.id)
    }

    private fun getTrack() {
        allUserTrack.clear()
        isRecording.value = interactor.isTrackRecording(component.id)
        lastTrackDisposable = subWithDis(interactor.getTrack(component.id, false)) {
            Log.d("bouxTrack", "getTrack sub size ${it.size} ")
            // Two or more points replace userTrack and are appended to the history. A single point
            // draws a segment instead: if the previous last point was P1 and the new point is P2,
            // userTrack becomes [P1, P2].
            if (it.size > 1) {
                userTrack.value = it
                allUserTrack.addAll(it)
            } else {
                val lastPoint = lastTrackPoint
                if (lastPoint != null && it.firstOrNull() != null) {
                    userTrack.value = listOf(lastPoint, it.firstOrNull()!!)
                }
            }
            // The answer holds only the latest emission, not the accumulated history.
            answerLiveData.value = it
            lastTrackPoint = it.lastOrNull()
        }
    }

    fun onRedrawTrack () {
        isRecording.value = interactor.isTrackRecording(component.id)
        userTrack.postValue(allUserTrack)
    }

    /**
     * A null isRecording gives false, so the dialog needs recording to be explicitly stopped and
     * at least one point shown.
     */
    fun isNeededDialog() : Boolean
        = userTrack.value != null && isRecording.value == false && userTrack.value!!.isNotEmpty()

    fun onReplyTrack() {
        if (!interactor.isTrackRecording(component.id)) {
            sub(interactor.restartWriteTrack(component.id)) {
                // Disposing first stops the old stream from feeding the history that getTrack is
                // about to clear.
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

    /**
     * A missing answer counts as empty.
     */
    override fun isAnswerEmpty(): Boolean = answerLiveData.value?.isEmpty() ?: true
}
