/*
 * Decodes a task rejection reason from the server and converts it to RejectionReasonItem.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.tasks.RejectionReasonItem

/**
 * Every parameter has a default, so the JVM class gets a no-argument constructor. Gson can use it,
 * and missing keys keep these defaults, with commentRequired true.
 */
data class RejectionReasonResponse(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("name")
        val name: String = "",

        @SerializedName("position")
        val position: Int = 0,

        @SerializedName("comment_required")
        var commentRequired: Boolean = true
) : Parseble<RejectionReasonItem> {

    /**
     * Rejects only the value -1. A missing id or position decodes to 0 and still passes, so
     * {"name":"x"} counts as valid.
     */
    override fun isValid(): Boolean {
        return id != -1 && position != -1
    }

    override fun parse(): RejectionReasonItem {
        return RejectionReasonItem(id, name, position, commentRequired)
    }

}
