/*
 * Describes a stage of a task and maps it to StageData. The nested statistic is read from JSON but
 * not carried into StageData.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.StageData

class ServerStageData : Parseble<StageData> {
    @SerializedName("id") val id: Int? = null

    @SerializedName("name") val name: String? = null

    @SerializedName("issue_type_id") val issueTypeId: Int? = null

    @SerializedName("statistic") val statistic: ServerStatisticData? = null

    override fun parse(): StageData =
        StageData(
            id = id!!,
            name = name,
            issueTypeId = issueTypeId
        )

    override fun isValid(): Boolean = true
}
