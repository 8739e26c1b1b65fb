/*
 * Describes one field of a profile schema as received from the server and maps it one-to-one into
 * ProfileField; ProfileSchemaResponse calls parse on each entry.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.profile

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.profile.ProfileField

data class Field(
        @SerializedName("name")
        val name: String? = null,

        @SerializedName("type")
        val type: String? = null,

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("default")
        val default: String? = null,

        @SerializedName("required")
        val required: Boolean? = null,

        @SerializedName("readonly")
        val readonly: String? = null
): Parseble<ProfileField> {

    /**
     * Only the name is required; every other property may stay null.
     */
    override fun isValid(): Boolean = name != null

    /**
     * Copies values as they are, so nulls pass through unchanged rather than being replaced with
     * defaults.
     */
    override fun parse(): ProfileField = ProfileField(name, type, title, default, required, readonly)

}
