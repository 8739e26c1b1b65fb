/*
 * Gson target for one task execution, which parse converts into ExecutionData. Only the
 * identifying ids and three private fields reach the result. The selected, answered and read-only
 * collections stay on this object and are not passed to ExecutionData.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ExecutionData

class ServerExecutionData : Parseble<ExecutionData> {
    override fun isValid(): Boolean {
        return true
    }

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("issue_task_id")
    val issueTaskId: Int? = null

    @SerializedName("stage_id")
    val stageId: Int? = null

    @SerializedName("project_id")
    val projectId: Int? = null

    @SerializedName("actor_id")
    val actorId: Int? = null

    /**
     * These collections have no SerializedName. selectedChains and readOnlyAnswers have private
     * setters, so only this class can assign them, while answeredChains can be written from
     * outside.
     */
    var selectedChains: Collection<ServerSelectedChainData>? = null
        private set
    var answeredChains: Collection<ServerAnsweredChainData>? = null
    var readOnlyAnswers: Collection<ServerReadOnlyAnswerData>? = null
        private set

    private var firstChainId: Int? = null
    private var firstAnsweredChainId: Int? = null
    private var isStale: Boolean = false


    /**
     * id must be non-null here, or !! throws NullPointerException. The other ids pass through as
     * they are, null included.
     */
    override fun parse(): ExecutionData {
        return ExecutionData(
                id = id!!,
                issueTaskId = issueTaskId,
                stageId = stageId,
                projectId = projectId,
                actorId = actorId,
                firstChainId = firstChainId,
                firstAnsweredChainId = firstAnsweredChainId,
                isStale = isStale
        )
    }
}
