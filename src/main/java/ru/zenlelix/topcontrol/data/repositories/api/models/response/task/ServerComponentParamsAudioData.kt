/*
 * Holds the server's audio duration limits, read by Gson, and turns them into at most one
 * ValidationItem. Which bounds are present decides the comparison type. When neither bound is set,
 * no validation is produced.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType

data class ServerComponentParamsAudioData(
        @SerializedName("min")
        val min: Long? = null,
        @SerializedName("max")
        val max: Long? = null,
        @SerializedName("validate_duration")
        val isValidateDuration: Boolean? = null
) {
    /**
     * Picks the rule from the bounds that are set. Min 5 and max 30 give BETWEEN with the value
     * "[5,30]". Only one bound gives GT or LT with the bare number. No bounds give null.
     */
    fun toValidationItem(): ValidationItem? {
        return when {
            min != null && max != null -> ValidationItem(
                    ValidationType.BETWEEN,
                    "[$min,$max]",
                    null,
                    "Длительность аудио должна быть от $min до $max секунд"
            )
            min != null -> ValidationItem(
                    ValidationType.GT,
                    "$min",
                    null,
                    "Длительность аудио должна быть от $min"
            )
            max != null -> ValidationItem(
                    ValidationType.LT,
                    "$max",
                    null,
                    "Длительность аудио должна быть до $max"
            )
            else -> null
        }
    }
}
