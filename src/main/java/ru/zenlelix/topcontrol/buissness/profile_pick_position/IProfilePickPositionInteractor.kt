/*
 * Declares a lookup of the last location as a latitude and longitude pair.
 */
package ru.zenlelix.topcontrol.buissness.profile_pick_position

import io.reactivex.Maybe

import kotlin.Pair

interface IProfilePickPositionInteractor {
    fun getLastLocation(): Maybe<Pair<Double, Double>>
}
