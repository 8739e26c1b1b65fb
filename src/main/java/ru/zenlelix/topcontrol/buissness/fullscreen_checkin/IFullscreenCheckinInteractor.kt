/*
 * Contract for reading the device location and saving or reading one component's geo check-in.
 */
package ru.zenlelix.topcontrol.buissness.fullscreen_checkin

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem

interface IFullscreenCheckinInteractor {
    fun getLastLocation(): Maybe<Triple<Double, Double, Double>>
    fun saveLocation(id: ComponentIdItem,
                     location: Triple<Double, Double, Double>,
                     isManual: Boolean): Completable
    fun getSavedLocation(id: ComponentIdItem): Maybe<Triple<Double, Double, Double>>
    /**
     * The first flag tells whether the component has a permission type; the second tells whether
     * the saved check-in was manual.
     */
    fun getSavedAnswerFlags(id: ComponentIdItem): Single<Pair<Boolean, Boolean>>
}
