/*
 * Gson fills these details as they come with a task. ServerTaskData.parse puts the same object
 * into TaskItem unchanged, and the class is Serializable, as is AcceptanceType.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.task

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.TaskFileAttachment

/**
 * Task details sent with a task: its files and, once reviewed, the review outcome.
 */
class TaskDetailsData : Serializable {
    @SerializedName("files")
    var files: List<TaskFileAttachment>? = null

    /**
     * Gson maps "auto" and "manual" to the enum. Any other string leaves the field null, the same
     * as when there is no review.
     */
    @SerializedName("acceptance_type")
    var acceptanceType: AcceptanceType? = null

    /**
     * Nullable like the counts, so absent and false can be told apart.
     */
    @SerializedName("is_accepted")
    var isAccepted: Boolean? = null

    @SerializedName("accepted_count")
    var acceptedCount: Int? = null

    @SerializedName("rejected_count")
    var rejectedCount: Int? = null

    @SerializedName("moderated_at")
    var moderatedAt: Long? = null
}
