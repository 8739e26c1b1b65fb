/*
 * One link between a support project id and a topic id, as listed in ServerSupportProjectTopics.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.support

import com.google.gson.annotations.SerializedName

class ServerSupportRelation(
        @SerializedName("project_id")
        val projectId: Int,

        @SerializedName("topic_id")
        val topicId: Int
)
