package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

/**
 * An attachment (photo) of an entity value in the reserve response.
 */
class ServerAttachmentEntityData {
    @SerializedName("id")
    val id: Int? = null

    @SerializedName("url")
    val url: String? = null
}
