package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

/**
 * A value of an entity in the reserve response.
 */
class ServerEntityValueData {
    @SerializedName("id")
    val id: Int? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("entity_name")
    val entityName: String? = null

    @SerializedName("position")
    val position: Int = 0
}
