/*
 * Carries a support issue as the server sends it and builds the app's SupportIssue from it. The
 * one-argument parse converts the colour and the timestamps in seconds. When given the project and
 * topic lists, it also looks up the names matching the issue's project and topic ids. Attachments
 * and change history are then copied across as the same server objects. The no-argument parse
 * required by Parseble just returns the issue itself.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.support

import android.graphics.Color

import com.google.gson.annotations.SerializedName

import java.util.Date

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.support.SupportIssue

class ServerSupportIssue(
        @SerializedName("id")
        val id: Int,

        @SerializedName("support_project_id")
        val supportProjectId: Int,

        @SerializedName("support_topic_id")
        val supportTopicId: Int,

        @SerializedName("ticket")
        val ticket: String,

        @SerializedName("state_id")
        val stateId: Int,

        @SerializedName("state_name")
        val stateName: String,

        @SerializedName("state_color")
        val stateColor: String,

        @SerializedName("updated_at")
        val updatedAt: Long,

        @SerializedName("created_at")
        val createdAt: Long,

        @SerializedName("_count")
        val count: Int? = null,

        @SerializedName("app_version")
        val appVersion: String? = null,

        @SerializedName("os_version")
        val osVersion: String? = null,

        @SerializedName("device")
        val device: String? = null,

        @SerializedName("unique_token")
        val uniqueToken: String? = null,

        @SerializedName("email")
        val email: String? = null,

        @SerializedName("phone_number")
        val phoneNumber: String? = null,

        @SerializedName("telegram")
        val telegram: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("attachments")
        val attachments: List<ServerSupportAttachment>? = null,

        @SerializedName("issue_changes")
        val serverIssueChanges: List<ServerIssueChange>? = null
) : Parseble<ServerSupportIssue> {

    // Timestamps in seconds are multiplied by 1000, so 60 gives a Date 60000 ms after the epoch.
    // Each name comes from the first entry whose id matches, and it is null when topicProject is
    // null or nothing matches. userId is always null here, and Color.parseColor throws on a colour
    // string it cannot read.
    fun parse(topicProject: ServerSupportProjectTopics? = null) = SupportIssue(
            id,
            supportProjectId,
            supportTopicId,
            ticket,
            stateId,
            stateName,
            Color.parseColor(stateColor),
            Date(updatedAt * 1000),
            Date(createdAt * 1000),
            topicProject?.supportProjects?.firstOrNull { it.id == supportProjectId }?.run { name },
            topicProject?.supportTopics?.firstOrNull { it.id == supportTopicId }?.run { name },
            appVersion,
            osVersion,
            device,
            uniqueToken,
            email,
            phoneNumber,
            telegram,
            description,
            userId = null
    ).apply {
        // Inside apply, the bare names refer to the SupportIssue's own properties, so the
        // qualified this is needed to read the server lists. Without it the properties would be
        // assigned to themselves.
        attachments = this@ServerSupportIssue.attachments
        serverIssueChanges = this@ServerSupportIssue.serverIssueChanges
    }

    override fun isValid() = true

    // A bare parse() call resolves to this override, not to the defaulted overload above, because
    // Kotlin prefers the candidate that needs no default arguments. Getting a SupportIssue takes
    // parse(null) or parse(topics).
    override fun parse() = this
}
