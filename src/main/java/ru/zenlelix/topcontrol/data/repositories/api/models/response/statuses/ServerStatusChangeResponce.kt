/*
 * Wraps the reply to a status change. parse reduces response_status to a success flag, and the new
 * status is left in status for the caller to parse.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.statuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble

class ServerStatusChangeResponce: Parseble<Boolean> {


    override fun isValid(): Boolean {
        return true
    }

    /**
     * The match is exact and case-sensitive. A missing key (null) or any other text gives false,
     * so isValid can always return true.
     */
    override fun parse(): Boolean {
        return statusResult == "success"
    }

    @SerializedName("response_status")
    @Expose
    private val statusResult: String? = null

    @SerializedName("current_status")
    @Expose
    val status: ServerStatusData? = null

}
