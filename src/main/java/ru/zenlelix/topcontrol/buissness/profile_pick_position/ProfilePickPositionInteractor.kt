/*
 * Turns the repository's last location into a latitude and longitude pair, with latitude first.
 */
package ru.zenlelix.topcontrol.buissness.profile_pick_position

import io.reactivex.Maybe

import javax.inject.Inject

import kotlin.Pair

import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository

class ProfilePickPositionInteractor @Inject constructor() : IProfilePickPositionInteractor {

    @Inject
    lateinit var locaRepo: LocationRepository

    override fun getLastLocation(): Maybe<Pair<Double, Double>> {
        // map runs only when a location is emitted; an empty or failed result passes through
        // unchanged.
        return locaRepo.getLastLocation().map { location ->
            Pair(location.latitude, location.longitude)
        }
    }
}
