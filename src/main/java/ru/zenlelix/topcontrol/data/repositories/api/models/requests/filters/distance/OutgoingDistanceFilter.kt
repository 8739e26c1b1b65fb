/*
 * Turns a FilterItem into an outgoing distance filter by copying its id, name, type and attribute
 * into the base fields, then adds a distance value.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.distance

import ru.zenlelix.topcontrol.data.models.filters.FilterItem
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.base.OutgoingFilter

class OutgoingDistanceFilter(distanceFilter: FilterItem,
							 private val value: OutgoingDistanceFilterValue): OutgoingFilter() {
    init {
        id = distanceFilter.id
        name = distanceFilter.name
        type = distanceFilter.type
        attribute = distanceFilter.attribute
    }
}
