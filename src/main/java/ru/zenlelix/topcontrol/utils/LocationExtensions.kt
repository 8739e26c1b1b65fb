package ru.zenlelix.topcontrol.utils

import android.location.Location

/**
 * True for the placeholder location (GeoUtils.emptyLocation) used while no fix is known.
 */
fun Location.isEmpty(): Boolean = provider == GeoUtils.EMPTY_LOCATION_PROVIDER

@JvmName("isEmptyLocation")
fun isEmpty(location: Location): Boolean = location.isEmpty()
