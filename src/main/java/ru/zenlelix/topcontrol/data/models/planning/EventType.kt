/*
 * Describes an event type with display colours, optional deletion and search fields, and its
 * permissions.
 */
package ru.zenlelix.topcontrol.data.models.planning

data class EventType(
    val id: Int,
    val eventType: String,
    val backgroundColor: String?,
    val fontColor: String?,
    val deletedAt: String?,
    val searchName: String?,
    val name: String,
    val permissions: EventPermissions,
)
