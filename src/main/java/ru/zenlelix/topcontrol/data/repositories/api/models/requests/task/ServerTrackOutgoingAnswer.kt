/*
 * Track answer sent as three lists: coordinate lists under location, Float speeds under speed and
 * Long values under timeline.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.task

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ServerTrackOutgoingAnswer(
        @SerializedName("location") private val location: ArrayList<ArrayList<Double>>,
        @SerializedName("speed") private val speed: ArrayList<Float>,
        @SerializedName("timeline") private val timeline: ArrayList<Long>
)
