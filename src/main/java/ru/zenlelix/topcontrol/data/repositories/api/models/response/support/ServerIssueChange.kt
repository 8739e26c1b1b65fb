/*
 * Turns one entry of a support issue's change history into an IssueChange. It converts the colour
 * string to an Android colour int and the timestamp in seconds to a Date. Being Serializable, the
 * raw entry can also be stored or passed on whole.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.support

import android.graphics.Color

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.support.IssueChange

class ServerIssueChange(
        @SerializedName("id")
        val id: Int,

        @SerializedName("state_color")
        val stateColor: String,

        @SerializedName("created_at")
        val createdAt: Long,

        @SerializedName("comment")
        val comment: String? = null,

        @SerializedName("title")
        val title: String? = null
) : Parseble<IssueChange>, Serializable {

    override fun isValid() = true

    /**
     * createdAt is in seconds, so 90 becomes a Date 90000 ms after the epoch. Color.parseColor
     * throws IllegalArgumentException for a colour string it cannot read.
     */
    override fun parse() = IssueChange(
            id,
            Color.parseColor(stateColor),
            Date(TimeUnit.SECONDS.toMillis(createdAt)),
            comment,
            title
    )
}
