/*
 * Holds the raw date strings that Gson maps from from_date and to_date, and turns each into a Date
 * on request, using the 1950 or 2050 default when a string is null.
 */
package ru.zenlelix.topcontrol.data.models.task.validation

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DateValueItem (
        @SerializedName("from_date")
        private val fromDate: String?,
        @SerializedName("to_date")
        private val toDate: String?
) {

    fun getFromDate(): Date {
        val fromDate = fromDate
        return if (fromDate != null) {
            // Parses with the yyyy-MM-dd pattern, so "2021-03-05" gives local midnight of that
            // day.
            DateFilter.DATE_FILTER_FORMAT.parse(fromDate) ?: Date(DateFilter.DEFAULT_MIN_DATE.timeInMillis)
        } else Date(DateFilter.DEFAULT_MIN_DATE.timeInMillis)

    }

    fun getToDate(): Date {
        val toDate = toDate
        return if (toDate != null) {
            DateFilter.DATE_FILTER_FORMAT.parse(toDate) ?: Date(DateFilter.DEFAULT_MAX_DATE.timeInMillis)
        } else Date(DateFilter.DEFAULT_MAX_DATE.timeInMillis)

    }
}
