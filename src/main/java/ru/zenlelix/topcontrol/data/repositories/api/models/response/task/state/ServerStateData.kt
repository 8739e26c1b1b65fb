/*
 * Holds one state option from the server (a value, its text and its colour) tied to a question and
 * stage, and converts it to the Room StateData model.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task.state

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.state.models.StateData

class ServerStateData : Parseble<StateData> {
    @SerializedName("value")
    var value: Int? = null

    var questionId: Int = 0
    var stageId: Int = 0

    @SerializedName("text")
    val text: String? = null

    @SerializedName("color")
    val color: String? = null

    override fun parse(): StateData {
        // The "value" key must have arrived, because the !! throws when it is null. isValid does
        // not check this.
        return StateData(value!!, questionId, stageId, text, color)
    }

    override fun isValid(): Boolean {
        return true
    }
}
