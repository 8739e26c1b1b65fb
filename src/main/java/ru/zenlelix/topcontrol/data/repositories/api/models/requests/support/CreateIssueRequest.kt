/*
 * Request body for creating a support issue, in which every field is optional and defaults to
 * null.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.support

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings null fields are left out of the JSON, so callers can pass only what
 * they have, for example just a description.
 */
class CreateIssueRequest(
        @SerializedName("support_project_id") val supportProjectId: Int? = null,
        @SerializedName("support_topic_id") val supportTopicId: Int? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("phone_number") val phoneNumber: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("telegram") val telegram : String? = null,
        @SerializedName("attachment_ids") val attachmentIds : List<Int>? = null
)
