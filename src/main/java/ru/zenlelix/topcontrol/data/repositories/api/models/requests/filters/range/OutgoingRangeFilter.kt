/*
 * Builds the outgoing form of a range filter by copying id, name, type and attribute from
 * FilterData onto the OutgoingFilter base.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.range

import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.base.OutgoingFilter
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.FilterData

/**
 * value has no SerializedName, so Gson writes it under its field name, value.
 */
class OutgoingRangeFilter(rangeFilter: FilterData,
                          private val value: OutgoingRangeFilterValue) : OutgoingFilter() {
    init {
        id = rangeFilter.id
        name = rangeFilter.name
        type = rangeFilter.type
        attribute = rangeFilter.attribute
    }
}
