package ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.task

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How an executed task was reviewed; a task with one is listed as reviewed.
 */
enum class AcceptanceType : Serializable {
    @SerializedName("auto") AUTO,
    @SerializedName("manual") MANUAL
}
