/*
 * Gson target for a named entity and its list of values. It has no parse step, and executionId,
 * which has no SerializedName, defaults to 0.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

class ServerEntityData {

    @SerializedName("id")
    val id: Int? = null

    var executionId: Int = 0

    @SerializedName("entity_name")
    val name: String? = null

    @SerializedName("entity_values")
    val entityValues: List<ServerEntityValueData>? = null

}
