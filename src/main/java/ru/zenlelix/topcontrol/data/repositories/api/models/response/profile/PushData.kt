package ru.zenlelix.topcontrol.data.repositories.api.models.response.profile

import com.google.gson.annotations.SerializedName

/**
 * One notification of the push history, as the server sends it.
 */
class PushData {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("actor_id")
    var actorId: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("body")
    var body: String? = null

    @SerializedName("sent_at")
    var sentAt: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null
}
