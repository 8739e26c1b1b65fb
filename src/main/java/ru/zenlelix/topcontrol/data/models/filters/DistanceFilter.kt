/*
 * Builds an outgoing distance filter from a map position. It takes the last DISTANCE entry in the
 * filters list and pairs it with the latitude, the longitude and a radius that GeoUtils derives
 * from the zoom.
 */
package ru.zenlelix.topcontrol.data.models.filters

import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.base.OutgoingFilter
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.distance.OutgoingDistanceFilter
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.distance.OutgoingDistanceFilterValue
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.FilterType
import ru.zenlelix.topcontrol.utils.GeoUtils

class DistanceFilter(
    private val lat: Double = 0.0,
    private val lng: Double = 0.0,
    private val zoom: Double = 0.0
) : FilterGetter {
    override fun getOutgoingFilter(filterItem: FiltersItem): OutgoingFilter {
        // last throws NoSuchElementException when no DISTANCE entry exists, and when there are
        // several the final one is used.
        val item = filterItem.filters.last {
            it.type == FilterType.DISTANCE
        }
        val value = OutgoingDistanceFilterValue(Triple(this.lat, this.lng, GeoUtils.getRadiusByZoom(zoom)))
        return OutgoingDistanceFilter(item, value)
    }
}
