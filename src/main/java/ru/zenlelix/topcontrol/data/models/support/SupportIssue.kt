/*
 * Holds one support issue with its project, topic, state, dates, device details and contacts, and
 * renders its dates and identifier as display text. Attachments and change history are server
 * response models attached after construction.
 */
package ru.zenlelix.topcontrol.data.models.support

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerIssueChange
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerSupportAttachment

data class SupportIssue(
    val id: Int? = null,
    val supportProjectId: Int,
    val supportTopicId: Int,
    val ticket: String? = null,
    val stateId: Int,
    val stateName: String,
    val stateColor: Int,
    val updatedAt: Date,
    val createdAt: Date,
    var projectName: String? = null,
    var topicName: String? = null,
    val appVersion: String? = null,
    val osVersion: String? = null,
    val device: String? = null,
    val uniqueToken: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val telegram: String? = null,
    val description: String? = null,
    val localAttachments: List<String>? = null,
    val userId: Int?
): Serializable
{
    // Declared in the body, so these are set after construction and are left out of equals,
    // hashCode, toString and copy.
    var attachments: List<ServerSupportAttachment>? = null
    var serverIssueChanges: List<ServerIssueChange>? = null

    // Date only, so both formatted dates drop the time of day.
    val format: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)

    val formattedUpdatedAt: String
        get() = format.format(updatedAt)

    val formattedCreatedAt: String
        get() = format.format(createdAt)

    // Uses the ticket when present and falls back to the numeric id, so a null ticket with a null
    // id gives the text "null".
    val formattedId: String
        get() = ticket ?: id.toString()
}
