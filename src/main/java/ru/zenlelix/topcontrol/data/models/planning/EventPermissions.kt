/*
 * Gson model pairing the calendar and task permission strings from JSON.
 */
package ru.zenlelix.topcontrol.data.models.planning

import com.google.gson.annotations.SerializedName

data class EventPermissions(
        @SerializedName("calendar") val calendar: String,
        @SerializedName("task") val task: String
)
