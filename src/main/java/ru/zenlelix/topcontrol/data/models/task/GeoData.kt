/*
 * Carries a serializable position sample (latitude and longitude pair, time in seconds, accuracy,
 * speed, status), built either from an Android Location or from a bare coordinate list.
 */
package ru.zenlelix.topcontrol.data.models.task

import android.location.Location
import android.os.Build
import java.io.Serializable
import java.util.Date

class GeoData (
    var geoValue: ArrayList<Double> ?= null,
    var timeline: Long ?= null,
    var accuracy: Float ?= null,
    var speed: Float ?= null,
    var status: LocationStatus ?= null
) : Serializable {
    /**
     * The timestamp is the current device time in seconds, not the fix time of the location; on
     * SDK levels after JELLY_BEAN_MR2 a mock-provider location is marked Fake, overriding the
     * given status.
     */
    constructor(location: Location, status: LocationStatus ?= null): this(
        geoValue = arrayListOf(location.latitude, location.longitude),
        timeline = Date().time / 1000,
        accuracy = location.accuracy,
        speed = location.speed,
        status = if (Build.VERSION_CODES.JELLY_BEAN_MR2 < Build.VERSION.SDK_INT && location.isFromMockProvider) LocationStatus.Fake else status
    )

    companion object {
        // Returns null for null input; otherwise only geoValue is set.
        fun makeGeoDataByValue(geoValue: ArrayList<Double>?): GeoData? {
            return if (geoValue != null) GeoData(geoValue) else null
        }
    }

}
