/*
 * Operations the fullscreen check-in screen uses: camera animation, creating one marker, toggling
 * its visibility and icon, and reading the map centre.
 */
package ru.zenlelix.topcontrol.ui.common.view

import android.content.Context
import org.osmdroid.util.GeoPoint
import ru.zenlelix.topcontrol.utils.lifecycle.ISubscription

interface IFullscreenCheckInMapFacade: ISubscription {
    fun animateTo(point: GeoPoint, speed: Long)
    fun createMarker(geoPoint: GeoPoint)
    fun showMarker()
    fun hideMarker()
    fun changeMarkerIcon(context: Context, iconId: Int)
    fun getMapCenter(): GeoPoint?
}
