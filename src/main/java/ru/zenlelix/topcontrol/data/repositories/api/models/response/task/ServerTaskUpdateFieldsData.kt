/*
 * Carries the task fields the server reports as updated, namely actor id, start time and reserve
 * time, and copies them one to one into TaskUpdateFieldsData.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.TaskUpdateFieldsData

class ServerTaskUpdateFieldsData(
    @SerializedName("actor_id") val actorId: Int = 0,
    @SerializedName("start_time") val startTime: String? = null,
    @SerializedName("reserve_time") val reserveTime: String? = null
) : Parseble<TaskUpdateFieldsData> {
    override fun parse(): TaskUpdateFieldsData =
        TaskUpdateFieldsData(
            actorId = actorId,
            startTime = startTime,
            reserveTime = reserveTime
        )

    override fun isValid(): Boolean = true
}
