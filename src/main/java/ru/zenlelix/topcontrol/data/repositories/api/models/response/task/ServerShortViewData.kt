/*
 * Pairs a question component id with a position, both nullable, and offers no conversion of its
 * own.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ServerShortViewData : Serializable {
    @SerializedName("question_component_id") val componentId: Int? = null

    @SerializedName("position") val position: Int? = null
}
