/*
 * Decodes one planning event from JSON and converts it to an EventItem. parse asserts that id and
 * name are non-null, which is why ServerPlanningEventsResponse filters with isValid before
 * parsing. done, entityTableName, fontColor, actorId, duration and priority are read but not
 * passed on.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.planning

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.planning.EventItem

class ServerPlanningEvent : Parseble<EventItem> {

    @SerializedName("id")
    val id: Int? = null

    @SerializedName("entity_id")
    val entityId: Int? = null

    /**
     * A time in seconds as an Int; parse widens it to Long before multiplying, since 1700000000 ×
     * 1000 would overflow Int but fits in Long.
     */
    @SerializedName("start_at")
    val startAt: Int? = null

    @SerializedName("end_at")
    val endAt: Int? = null

    @SerializedName("done")
    val done: Boolean? = null

    @SerializedName("entity_table_name")
    val entityTableName: String? = null

    @SerializedName("event_type")
    val eventType: String? = null

    @SerializedName("name")
    val name: String? = null

    /**
     * Typed Any, so Gson keeps whatever JSON value arrives here; parse does not read it.
     */
    @SerializedName("font_color")
    val fontColor: Any? = null

    @SerializedName("actor_id")
    val actorId: Int? = null

    @SerializedName("event_type_name")
    val eventTypeName: String? = null


    @SerializedName("duration")
    val duration: Double? = null

    @SerializedName("priority")
    val priority: Any? = null

    @SerializedName("event_type_id")
    val eventTypeId: Int? = null

    @SerializedName("background_color")
    val backgroundColor: String? = null

    override fun parse(): EventItem {
        // start/end come in seconds, EventItem expects milliseconds
        return EventItem(
                id!!,
                name!!,
                entityId,
                startAt?.toLong()?.times(1000),
                endAt?.toLong()?.times(1000),
                eventType,
                eventTypeId,
                eventTypeName,
                backgroundColor
        )
    }

    override fun isValid(): Boolean =
        id != null && name != null
}
