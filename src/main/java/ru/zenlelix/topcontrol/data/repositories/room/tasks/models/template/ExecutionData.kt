/*
 * Mutable, Java-serializable record of one execution: a required id, optional ids for the task,
 * stage, project, actor and first chains, and two flags that default to false.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

import java.io.Serializable

data class ExecutionData(
        var id: Int,
        var issueTaskId: Int? = null,
        var stageId: Int? = null,
        var projectId: Int? = null,
        var actorId: Int? = null,
        var firstChainId: Int? = null,
        var firstAnsweredChainId: Int? = null,
        var isStale: Boolean = false,
        var isReadyToSend: Boolean = false
) : Serializable
