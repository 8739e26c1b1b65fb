package ru.zenlelix.topcontrol.data.repositories.location

import android.location.Location

import io.reactivex.Flowable
import io.reactivex.Maybe

interface ILocationRepository {

    /**
     * Overrides inherit this 10000L default, because Kotlin forbids an override from redeclaring
     * it.
     */
    fun getLocation(interval: Long = 10000L): Flowable<Location>

    /** Returns nullable Triple with lat, lng and zoom*/
    fun getLastLocationParams(): Maybe<Triple<Double, Double, Double>>

    fun getLastLocation(): Maybe<Location>
}
