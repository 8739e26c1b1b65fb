/*
 * Holds an attachment's id and URL. parse returns the same object, so the server model itself
 * serves as the parsed result.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.support

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.zenlelix.topcontrol.data.common.Parseble

class ServerSupportAttachment(
        @SerializedName("id")
        val id: Int,

        @SerializedName("url")
        val url: String
) : Parseble<ServerSupportAttachment>, Serializable {

    override fun isValid() = true

    override fun parse() = this

}
