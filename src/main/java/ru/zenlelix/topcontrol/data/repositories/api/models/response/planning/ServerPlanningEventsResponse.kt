/*
 * Converts a planning response to a list of EventItem, treating null events as empty, skipping
 * events that fail isValid and taking each event's background color from its event type.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.planning

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.planning.EventItem

class ServerPlanningEventsResponse : Parseble<List<EventItem>> {

    @SerializedName("event_types")
    var eventTypes: MutableList<ServerPlanningEventType>? = null

    private var events: List<ServerPlanningEvent>? = null

    override fun isValid(): Boolean =
        events != null

    override fun parse(): List<EventItem> {
        val parsedEvents = events ?: listOf()
        // each event takes the background color of its event type
        return parsedEvents.asSequence().filter { it.isValid() }.map { it.parse() }.map {
            // Takes the first type whose id equals eventTypeId; with no match or null eventTypes,
            // the event's own color is replaced with null.
            it.backgroundColor = eventTypes?.firstOrNull { eventType ->
                return@firstOrNull it.eventTypeId == eventType.id
            }?.backgroundColor
            it
        }.toList()
    }
}
