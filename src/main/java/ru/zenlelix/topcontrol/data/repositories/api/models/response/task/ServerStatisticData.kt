/*
 * Groups the states and the default state for one question component as delivered by the server.
 * It has no conversion method, and every field may be null.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.state.ServerStateData

class ServerStatisticData {

    @SerializedName("question_component_id") val questionComponentId: Int? = null

    @SerializedName("states") val states: ArrayList<ServerStateData>? = null

    @SerializedName("default_state") val defaultState: ServerStateData? = null
}
