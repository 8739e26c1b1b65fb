/*
 * Reads the default status ids from the server. parse returns only the enabled id, and the
 * disabled id stays available as a plain field.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.statuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble

class ServerDefaultStatusesResponce: Parseble<Int> {
    override fun isValid(): Boolean {
        return enabledStatusId != null
    }

    /**
     * Call only after isValid returns true; otherwise the !! throws on a missing enabled id.
     */
    override fun parse(): Int {
        return enabledStatusId!!
    }

    @SerializedName("disabled")
    @Expose
    val disabledStatusId: Int? = null

    @SerializedName("enabled")
    @Expose
    val enabledStatusId: Int? = null

}
