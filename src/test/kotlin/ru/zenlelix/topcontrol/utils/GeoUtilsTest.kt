package ru.zenlelix.topcontrol.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Distances decide whether the inspector stands near a task, e.g. for a status chosen by place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeoUtilsTest {

    @Test
    fun theSamePointTwiceIsNoDistanceAway() {
        // rounding must not push the cosine past one (no distance at all) at any latitude
        for (step in 0..30000) {
            val lat = 40.0 + step / 1000.0
            assertEquals("at $lat", 0.0, GeoUtils.greatCircleInKilometers(lat, 37.6, lat, 37.6), 0.001)
        }
    }
}
