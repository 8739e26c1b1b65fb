/*
 * Copies the minimum and maximum of a range value once, at construction, and sends them as from
 * and to.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.range

import com.google.gson.annotations.SerializedName
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.values.RangeFilterValueData

class OutgoingRangeFilterValue(rangeFilterValue: RangeFilterValueData) {

    @SerializedName("from")
    private val minValue = rangeFilterValue.minValue

    @SerializedName("to")
    private val maxValue = rangeFilterValue.maxValue
}
