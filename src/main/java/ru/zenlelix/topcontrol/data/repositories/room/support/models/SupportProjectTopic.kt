/*
 * Room entity for the support_projects_topic table; each row, under its own id key, pairs a
 * support project id with a support topic id.
 */
package ru.zenlelix.topcontrol.data.repositories.room.support.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "support_projects_topic")
data class SupportProjectTopic(

    @PrimaryKey()
    var id: Int = 0,

    @ColumnInfo(name = "support_project_id")
    var supportProjectId: Int,

    @ColumnInfo(name = "support_topic_id")
    var supportTopicId: Int
)
