/*
 * Wraps the schema's field list and builds a ProfileSchema by parsing each Field in order.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.profile

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.profile.ProfileSchema

class ProfileSchemaResponse(): Parseble<ProfileSchema> {

    @SerializedName("fields")
    var fields: List<Field>? = null

    /**
     * A missing fields array yields an empty schema; entries are not filtered through isValid, so
     * nameless fields are kept.
     */
    override fun parse(): ProfileSchema =
            ProfileSchema(fields?.map { it.parse() } ?: emptyList())

    override fun isValid(): Boolean = true

}
