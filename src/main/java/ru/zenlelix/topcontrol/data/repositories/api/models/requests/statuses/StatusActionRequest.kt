/*
 * Converts a stored StatusAction into the JSON for one status change: the source and target status
 * ids, the time as when, geo and initiator, each copied once at construction.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.statuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusAction

class StatusActionRequest(action: StatusAction) {

    @Expose
    @SerializedName("from_status_id")
    private val fromStatusId = action.fromStatusId

    @Expose
    @SerializedName("to_status_id")
    private val toStatusId = action.toStatusId

    @Expose
    @SerializedName("when")
    private val time = action.time

    @Expose
    @SerializedName("geo")
    private val geo = action.geo

    @Expose
    @SerializedName("initiator")
    private val initiator = action.initiator
}
