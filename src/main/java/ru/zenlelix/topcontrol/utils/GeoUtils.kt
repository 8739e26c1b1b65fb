/*
 * Geographic helpers: speed between two fixes, a display radius derived from map zoom, and
 * great-circle distance in kilometres. A single shared empty Location, tagged with a fixed
 * provider name, can serve as a placeholder fix.
 */
package ru.zenlelix.topcontrol.utils

import android.location.Location
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

object GeoUtils {
    private const val ZOOM_BASE = 2.0
    private const val MAX_RADIUS = 80000000
    /**
     * Degrees-to-radians factor, π/180.
     */
    private const val PI_RAD = 0.017453292519943295
    private const val DEFAULT_RADIUS_IN_METER = 50000
    private const val DEFAULT_RADIUS_IN_METER_SHOWED_VALUE = "50000"

    /**
     * One shared mutable instance is created once in init, so changes made through it are seen by
     * every user.
     */
    val emptyLocation: Location
    const val EMPTY_LOCATION_PROVIDER = "empty_location_provider"

    init {
        emptyLocation = Location(EMPTY_LOCATION_PROVIDER)
    }

    /**
     * Returns metres per second: distanceTo gives metres and the time difference is in
     * milliseconds, e.g. 100 m over 20000 ms gives 5. With no previous fix or equal timestamps it
     * returns 0 instead of dividing by zero.
     */
    fun calculateSpeed(location: Location, lastLocation: Location?): Float {
        return if (lastLocation == null || location.time - lastLocation.time == 0L) 0f
        else abs(lastLocation.distanceTo(location) / ((location.time - lastLocation.time) / 1000f))
    }

    fun getRadiusByZoom(zoomPower: Double): String {
        // Radius halves with each zoom step: zoom 10 gives 78125, which is capped to "50000", and
        // zoom 11 gives 39062.5, returned as "39062.5".
        val radius = MAX_RADIUS / ZOOM_BASE.pow(zoomPower)
        return if (radius > DEFAULT_RADIUS_IN_METER) DEFAULT_RADIUS_IN_METER_SHOWED_VALUE
        else radius.toString()
    }

    fun greatCircleInKilometers(
        lat1: Double, long1: Double, lat2: Double, long2: Double
    ): Double {
        val degreesToRadians = PI_RAD
        val phi1: Double = lat1 * degreesToRadians
        val lambda1: Double = long1 * degreesToRadians
        val phi2: Double = lat2 * degreesToRadians
        val lambda2: Double = long2 * degreesToRadians
        // Spherical law of cosines times a mean Earth radius of 6371.01 km. Rounding can push the
        // cosine just past ±1, for example when both points are equal, and coerceIn keeps acos
        // from returning NaN.
        return acos(
            (sin(phi1) * sin(phi2) +
            cos(phi1) * cos(phi2) *
            cos(lambda2 - lambda1)).coerceIn(-1.0, 1.0)
        ) * 6371.01
    }
}
