package ru.zenlelix.topcontrol.data.repositories.api.models.requests.task

import com.google.gson.annotations.SerializedName

/**
 * One attachment in a media answer: its type and the server value (id or url) it refers to.
 */
class ServerOutgoingAttachmentsAnswer(
        @SerializedName("type") val type: String,
        @SerializedName("value") val value: String
)
