/*
 * Top-level reply for the status list, holding the default status ids and the status items, which
 * are left for the caller to parse one by one.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.statuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServerStatusesResponse {

    @SerializedName("default_cd")
    @Expose
    val default: ServerDefaultStatusesResponce? = null

    @SerializedName("items")
    @Expose
    val items: List<ServerStatusData>? = null
}
