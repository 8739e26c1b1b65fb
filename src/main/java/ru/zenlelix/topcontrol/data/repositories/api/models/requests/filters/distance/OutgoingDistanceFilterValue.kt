/*
 * Unpacks a Triple into lat, lon and distance, so the fields are non-null after construction
 * despite their nullable types.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.distance

class OutgoingDistanceFilterValue(distanceFilterValue: Triple<Double, Double, String>) {
	var lat: Double? = null
	var lon: Double? = null
	var distance: String? = null

	init {
		lat = distanceFilterValue.first
		lon = distanceFilterValue.second
		distance = distanceFilterValue.third
	}
}
