/*
 * Holds the state of a screen for choosing and saving a check-in location on a map, kept as
 * latitude, longitude and radius triples. onLoadData runs first: it stores the component id that
 * later saves use, then fills the read-only and manual flags and the location from saved data, or
 * from the device's last location when nothing is saved. Camera moves take the state from a saved
 * state through MANUAL_MOVE to MANUAL_EDIT, where onClickedSaveLocation can store a manual point.
 * The refresh and permission callbacks fetch the device location again.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.fullscreen_checkin.IFullscreenCheckinInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.toothpick.fullscreen_checkin.FullscreenCheckinModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.ui.fullscreen_checkin.views.FullscreenCheckinActivity

import toothpick.config.Module

class FullscreenCheckinViewModel : BaseLifecycleViewModel() {
    @Inject
    protected lateinit var interactor: IFullscreenCheckinInteractor

    /**
     * Set by onLoadData, which must run before any save or location request reads it.
     */
    private lateinit var componentIdItem: ComponentIdItem

    val location = MutableLiveData<Triple<Double, Double, Double>>()

    internal val isReadOnly = MutableLiveData<Boolean>()

    internal val isManual = MutableLiveData<Boolean>()

    val state = MutableLiveData<State>()

    fun onLoadData(id: ComponentIdItem) {
        componentIdItem = id
        state.value = State.LOADING
        sub(interactor.getSavedAnswerFlags(id)) {
            isReadOnly.value = it.first
            isManual.value = it.second
        }
        sub(
            // Nothing saved yet: fall back to the device's last known location
            interactor.getSavedLocation(componentIdItem).doOnComplete {
                loadingLiveData.onEndLoad()
                sub(interactor.getLastLocation()) {
                    changeLocationValue(it)
                }
            }
        ) {
            changeLocationValue(it)
        }
    }

    override fun getModule(): Module = FullscreenCheckinModule()

    fun onShowLocation() {
    }

    internal fun changeLocationValue(location: Triple<Double, Double, Double>) {
        this.location.value = location
        state.value = State.LOCATION_SAVED
    }

    fun onClickedSaveLocation(lattitude: Double?, longitude: Double?, radius: Double?) {
        if (lattitude != null && longitude != null && radius != null) {
            val triple = Triple(lattitude, longitude, radius)
            // A save happens only in MANUAL_EDIT, which is reached once a camera move has ended;
            // in any other state, or with any null argument, the click does nothing.
            if (state.value == State.MANUAL_EDIT) {
                subWithDirectLoading(interactor.saveLocation(componentIdItem, triple, true)) {
                    isManual.value = true
                    state.value = State.MANUAL_SAVED
                    location.value = triple
                }
            }
        }
    }

    fun onCameraStartMove() {
        if (state.value == State.LOCATION_SAVED || state.value == State.MANUAL_SAVED) {
            // A read-only answer never leaves the saved state; a null flag counts as editable.
            if (isReadOnly.value != true) {
                state.value = State.MANUAL_MOVE
            }
        }
    }

    fun onCameraEndMove() {
        if (state.value == State.MANUAL_MOVE) {
            state.value = State.MANUAL_EDIT
        }
    }

    fun onRefreshButtonClicked() {
        isManual.value = false
        state.value = State.LOADING
        getLastLocation()
    }

    fun onRequestLocationPermission() {
        getLastLocation()
    }

    private fun getLastLocation() {
        sub(interactor.getLastLocation()) {
            // A manual point is kept unless the answer is read-only, so isManual true with
            // isReadOnly false skips the update; refresh clears isManual first, so its new
            // location is applied.
            if (isManual.value != true || isReadOnly.value == true) {
                location.value = it
                // The device location is saved with the flag false, unlike the true passed by
                // onClickedSaveLocation.
                sub(interactor.saveLocation(componentIdItem, it, false), {
                    state.value = State.LOCATION_SAVED
                }, null, true)
            }
        }
    }

    override fun goBack() {
        router.exitWithResult(FullscreenCheckinActivity.RESULT, null)
    }

    enum class State {
        LOADING,
        LOCATION_SAVED,
        MANUAL_MOVE,
        MANUAL_EDIT,
        MANUAL_SAVED
    }

}
