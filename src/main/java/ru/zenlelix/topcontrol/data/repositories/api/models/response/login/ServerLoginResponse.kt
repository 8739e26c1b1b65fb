/*
 * Unwraps the "data" object of the sign-in response and hands both validity and parsing to the
 * nested ServerAgentData.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.login

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.login.AgentData

/**
 * Body of the sign-in response: {"data": agent}.
 */
class ServerLoginResponse : Parseble<AgentData> {
    @SerializedName("data")
    var data: ServerAgentData? = null

    /**
     * False both when data is missing and when the agent inside has no id.
     */
    override fun isValid(): Boolean = data?.isValid() == true

    /**
     * Throws if data is null, so call it only after isValid.
     */
    override fun parse(): AgentData = data!!.parse()
}
