/*
 * Carries a task's moderation outcome: acceptance type, accepted flag, accept and reject counts,
 * moderation time and attached files, each nullable when absent.
 */
package ru.zenlelix.topcontrol.data.models.tasks

import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.TaskFileAttachment
import ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.task.AcceptanceType

data class TaskDetailDataItem(
    val acceptanceType: AcceptanceType?,
    val isAccepted: Boolean?,
    val acceptedCount: Int?,
    val rejectedCount: Int?,
    val moderatedAt: Long?,
    val files: List<TaskFileAttachment>?
)
