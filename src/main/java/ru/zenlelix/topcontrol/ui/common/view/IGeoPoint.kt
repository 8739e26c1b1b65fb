/*
 * Anything that exposes its position as an osmdroid GeoPoint.
 */
package ru.zenlelix.topcontrol.ui.common.view

import org.osmdroid.util.GeoPoint

interface IGeoPoint {
    val geoPosition: GeoPoint
}
