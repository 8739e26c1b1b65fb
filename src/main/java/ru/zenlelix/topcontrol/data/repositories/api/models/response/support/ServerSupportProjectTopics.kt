/*
 * Bundles the support project and topic lists with the pairs that link them. parse returns the
 * same object, and ServerSupportIssue.parse uses it to look up project and topic names by id.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.support

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble

class ServerSupportProjectTopics(
        @SerializedName("support_projects")
        val supportProjects: List<ServerSupportObject>,

        @SerializedName("support_topics")
        val supportTopics: List<ServerSupportObject>,

        @SerializedName("support_project_topics")
        val supportRelations: List<ServerSupportRelation>
) : Parseble<ServerSupportProjectTopics> {

    override fun isValid() = true

    override fun parse() = this
}
