/*
 * Holds a recorded track answer as three lists: timeline values, speeds, and locations. Each
 * location is itself a list of numbers.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task.values

import com.google.gson.annotations.SerializedName

class ServerTrackAnswerValue {
        @SerializedName("timeline")
        val timeline: List<Long>? = null
        @SerializedName("speed")
        val speed: List<Double>? = null
        @SerializedName("location")
        val location: List<List<Double>>? = null
}
