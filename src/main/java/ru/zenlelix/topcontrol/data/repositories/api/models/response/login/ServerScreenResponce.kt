/*
 * Gson maps one allowed screen of the sign-in response, and parse copies its five fields into a
 * ScreenItem unchanged.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.login

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.login.ScreenItem

/**
 * A screen the server allows the agent to use.
 */
class ServerScreenResponce : Parseble<ScreenItem> {
    /**
     * Not nullable, so a missing id stays 0 instead of null.
     */
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("platform")
    var platform: String? = null

    /**
     * A screen needs a name to be valid. parse itself does not check this, and
     * ServerAgentData.parse maps screens without calling it.
     */
    override fun isValid(): Boolean = name != null

    override fun parse(): ScreenItem = ScreenItem(id, name, description, title, platform)
}
