/*
 * Decodes an event type from JSON through constructor properties and converts it to an EventType.
 * isValid requires id, eventType and name, the three values parse asserts with !!. The colors,
 * deletion time and search name may stay null.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.planning

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.planning.EventPermissions
import ru.zenlelix.topcontrol.data.models.planning.EventType

class ServerPlanningEventType(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("event_type")
        val eventType: String?,
        @SerializedName("background_color")
        val backgroundColor: String?,
        @SerializedName("font_color")
        val fontColor: String?,
        @SerializedName("deleted_at")
        val deletedAt: String?,
        @SerializedName("search_name1")
        val searchName: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("permissions")
        val permissions: EventPermissions
) : Parseble<EventType> {
    /**
     * The JSON key search_name1 reaches EventType as searchName, and deletedAt is passed on as the
     * raw string.
     */
    override fun parse(): EventType {
        return EventType(
                id!!,
                eventType!!,
                backgroundColor,
                fontColor,
                deletedAt,
                searchName,
                name!!,
                permissions
        )
    }

    override fun isValid(): Boolean =
        id != null && eventType != null && name != null

}
