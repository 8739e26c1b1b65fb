/*
 * Carries a read-only answer for one question component and copies it into ReadOnlyAnswerData,
 * keeping the value as a raw JsonElement.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ReadOnlyAnswerData

class ServerReadOnlyAnswerData : Parseble<ReadOnlyAnswerData> {
    @SerializedName("question_component_id") val componentId: Int? = null

    @SerializedName("value") val value: JsonElement? = null

    /**
     * valueString, galleryAnswer and uid have no SerializedName, so Gson fills them only from keys
     * spelled exactly like the field names. Nothing here assigns the two private ones, so
     * otherwise they reach parse as null.
     */
    private var valueString: String? = null

    private var galleryAnswer: ArrayList<Int>? = null

    val uid: Int? = null

    override fun parse(): ReadOnlyAnswerData =
        ReadOnlyAnswerData(
            value = value,
            valueString = valueString,
            galleryAnswer = galleryAnswer,
            componentId = componentId!!
        )

    override fun isValid(): Boolean = true
}
