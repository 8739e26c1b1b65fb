/*
 * Gson fills this record of the signed-in agent from JSON. isValid accepts it once an id is
 * present, and parse builds an AgentData, turning each screen into a ScreenItem through its own
 * parse.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.login

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.login.AgentData

/**
 * The signed-in agent in the sign-in response, with the screens it may use.
 */
class ServerAgentData : Parseble<AgentData> {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("uid")
    var uid: String? = null

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("screens")
    var screens: List<ServerScreenResponce>? = null

    /**
     * Only the id is checked. Email, names and screens may be null, and parse passes them on as
     * null.
     */
    override fun isValid(): Boolean = id != null

    /**
     * id!! throws when isValid is false, so check that first. Screens are parsed without their own
     * isValid check, so a screen with no name still ends up in the list.
     */
    override fun parse(): AgentData = AgentData(email, id!!, uid, firstName, lastName, screens?.map { it.parse() })
}
