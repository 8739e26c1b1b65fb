/*
 * Wraps a list of status change entries under status_changes so they go out in one request.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.statuses

import com.google.gson.annotations.SerializedName

class StatusActionsRequest(
        @SerializedName("status_changes")
        val statuses: List<StatusActionRequest>
)
