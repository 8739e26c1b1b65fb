/*
 * One project or topic entry with its id, position, name and an optional deletion timestamp.
 * ServerSupportIssue.parse matches issues to these entries by id to get their names.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.support

import com.google.gson.annotations.SerializedName

class ServerSupportObject(
        @SerializedName("id")
        val id: Int,

        @SerializedName("position")
        val position: Int,

        @SerializedName("name")
        val name: String,

        @SerializedName("deleted_at")
        val deletedAt: Long?
)
