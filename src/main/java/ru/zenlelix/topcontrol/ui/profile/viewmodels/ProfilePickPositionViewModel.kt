/*
 * Holds a map pin position and a picker state machine. The first bound view sets LOADING. A
 * detected position, from getLastLocation or saveStartLocation, gives LOCATION_SAVED. Moving the
 * camera from either saved state gives MANUAL_MOVE and then MANUAL_EDIT, and saveLocation gives
 * MANUAL_SAVED. goBack returns the home flag and the coordinates to the router.
 */
package ru.zenlelix.topcontrol.ui.profile.viewmodels

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.profile_pick_position.IProfilePickPositionInteractor
import ru.zenlelix.topcontrol.toothpick.profile_pick_position.ProfilePickPositionModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel

class ProfilePickPositionViewModel : BaseLifecycleViewModel() {

    enum class State {
        LOADING,           // Стартовое обнаружение позиции
        LOCATION_SAVED,    // Обнаружена старая локация
        MANUAL_MOVE,       // Ручное перетаскивание карты
        MANUAL_EDIT,       // Ручная установка позиции пина
        MANUAL_SAVED       // Обнаружена ручная локация
    }

    @Inject
    protected lateinit var interactor: IProfilePickPositionInteractor

    override fun getModule() = ProfilePickPositionModule()

    val location = MutableLiveData<Pair<Double, Double>>()

    val state = MutableLiveData<State>()

    override fun onBindFirstView() {
        super.onBindFirstView()
        state.value = State.LOADING
    }

    fun onCameraStartMove() {
        // Only a saved state starts a manual move, so camera motion during LOADING or MANUAL_EDIT
        // leaves the state unchanged.
        if (state.value == State.LOCATION_SAVED || state.value == State.MANUAL_SAVED)
            state.value = State.MANUAL_MOVE
    }

    fun onCameraEndMove() {
        // A camera stop counts only after a move that began from a saved state.
        if (state.value == State.MANUAL_MOVE)
            state.value = State.MANUAL_EDIT
    }

    fun onRefreshButtonClicked() {
        state.value = State.LOADING
        getLastLocation()
    }

    fun saveStartLocation(lat: Double, lng: Double) {
        location.value = Pair(lat, lng)
        state.value = State.LOCATION_SAVED
    }

    fun saveLocation(lat: Double, lng: Double) {
        location.value = Pair(lat, lng)
        state.value = State.MANUAL_SAVED
    }

    fun getLastLocation() {
        // The state changes only when a location arrives, so it stays LOADING until then.
        sub(interactor.getLastLocation()) {
            location.value = it
            state.value = State.LOCATION_SAVED
        }
    }

    override fun goBack() {
        // The latitude and longitude are null if no location has been stored yet.
        router.exitWithResult(
            -1,
            Triple(isHomeState, location.value?.first, location.value?.second)
        )
    }

    /**
     * Becomes the first element of the result that goBack returns.
     */
    var isHomeState: Boolean = true

}
