/*
 * Gson model for an event assignment that maps snake_case JSON keys onto fields, keeping times and
 * ids as raw strings.
 */
package ru.zenlelix.topcontrol.data.models.planning

import com.google.gson.annotations.SerializedName

/**
 * The JSON key event_type fills eventTypeName, while event_type_id fills eventTypeId.
 */
data class EventAssign(
        @SerializedName("start_at") val startAt: String,
        @SerializedName("end_at") val endAt: String,
        @SerializedName("actor_id") val actorId: String,
        @SerializedName("event_type") val eventTypeName: String,
        @SerializedName("event_type_id") val eventTypeId: String,
        @SerializedName("name") val name: String
)
