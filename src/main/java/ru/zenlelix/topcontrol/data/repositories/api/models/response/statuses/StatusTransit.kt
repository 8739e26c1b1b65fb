/*
 * Describes one move between two actor statuses. parse turns it into a StatusTransitData with its
 * id, the from and to status ids, the transition type and the priority.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.statuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusTransitData

class StatusTransit: Parseble<StatusTransitData> {


    override fun isValid(): Boolean {
        return true
    }

    override fun parse(): StatusTransitData {
         // isValid always returns true, yet all five values are forced non-null here. A transition
         // missing any one of them throws NullPointerException during parse.
         return StatusTransitData(id!!, fromActorStatusId!!, toActorStatusId!!, transitionType!!, priority!!)
    }

    @SerializedName("id")
    @Expose
    private val id: Int? = null

    @SerializedName("from_actor_status_id")
    @Expose
    private val fromActorStatusId: Int? = null

    @SerializedName("to_actor_status_id")
    @Expose
    private val toActorStatusId: Int? = null

    @SerializedName("transition_type")
    @Expose
    private val transitionType: String? = null

    @SerializedName("priority")
    @Expose
    private val priority: Int? = null

    /**
     * This is read with no element type and is not carried into StatusTransitData.
     */
    @SerializedName("conditions")
    @Expose
    private val conditions: List<Any>? = null
}
