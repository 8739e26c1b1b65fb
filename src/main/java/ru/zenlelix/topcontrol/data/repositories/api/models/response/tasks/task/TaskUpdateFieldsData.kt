/*
 * Gson maps the result of a task field update into this model. parse() yields only actorId, so
 * reserveTime and startTime stay on this object, and a missing actor_id parses as 0.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble

class TaskUpdateFieldsData: Parseble<Int> {

    @SerializedName("actor_id")
    var actorId: Int = 0
    @SerializedName("reserve_time")
    var reserveTime: String? = null
    @SerializedName("start_time")
    var startTime: String? = null


    override fun parse(): Int {
        return actorId
    }

    override fun isValid(): Boolean {
        return true
    }
}
