/*
 * Wraps a JSON filter string and parses it once, at construction, into a DateValueItem. minDate
 * and maxDate read its bounds, and any missing bound falls back to the shared companion defaults.
 */
package ru.zenlelix.topcontrol.data.models.task.validation

import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.zenlelix.topcontrol.utils.JsonUtils

data class DateFilter(val value: String) {

    companion object {
        /**
         * Takes the current time and moves it to 1 January 1950, keeping the clock time from when
         * the companion was first loaded.
         */
        val DEFAULT_MIN_DATE = Calendar.getInstance().apply {
            set(Calendar.YEAR, 1950)
            set(Calendar.DAY_OF_YEAR, 1)
        }

        val DEFAULT_MAX_DATE = Calendar.getInstance().apply {
            set(Calendar.YEAR, 2050)
            set(Calendar.DAY_OF_YEAR, 1)
        }

        val DATE_FILTER_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    }

    private val dateValue: DateValueItem = getValue()

    /**
     * Each read parses the stored date string again.
     */
    val minDate: Date
        get() = this.dateValue.getFromDate()

    val maxDate: Date
        get() = this.dateValue.getToDate()

    fun getValue(): DateValueItem {
        val typeToken = object : TypeToken<DateValueItem>() {}.type
        return JsonUtils.gson.fromJson(value, typeToken)
    }
}
