/*
 * Adds geo_distance and geo_type columns to whichever row embeds it and classifies geo_type by
 * substring.
 */
package ru.zenlelix.topcontrol.data.repositories.room.profile.models

import androidx.room.ColumnInfo

class StatusGeoComparition(
    @ColumnInfo(name = "geo_distance")
    val distance: Int,
    @ColumnInfo(name = "geo_type")
    val geo: String
) {
    val type
        get() = when {
            geo.contains("HOME") -> TYPE.HOME_GEO
            geo.contains("WORK") -> TYPE.WORK_GEO
            geo.contains("FIRST_PLANNED_EXECUTION") -> TYPE.FIRST_TODAY_PLANNED
            else -> TYPE.LOCATION
        }

    enum class TYPE {
        HOME_GEO,
        WORK_GEO,
        ALL_TASKS,
        FIRST_TODAY_PLANNED,
        LOCATION
    }
}
