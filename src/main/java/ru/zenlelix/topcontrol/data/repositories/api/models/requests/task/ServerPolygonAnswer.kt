/*
 * Polygon answer sent as a list of coordinate lists under location, along with a list of Long
 * values under timeline.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.task

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ServerPolygonAnswer(
        @SerializedName("location") private val location: List<ArrayList<Double>>,
        @SerializedName("timeline") private val timeline: List<Long>
)
