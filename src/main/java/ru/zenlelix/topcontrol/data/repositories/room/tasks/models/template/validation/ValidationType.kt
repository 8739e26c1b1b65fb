/*
 * Lists the rule kinds a validation or warning can carry, and Gson matches each constant by its
 * lowercase JSON name.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation

import com.google.gson.annotations.SerializedName

enum class ValidationType {
    @SerializedName("inclusion")
    INCLUSION,
    @SerializedName("exclusion")
    EXCLUSION,
    @SerializedName("between")
    BETWEEN,
    @SerializedName("regexp")
    REGEXP,
    @SerializedName("eq")
    EQ,
    @SerializedName("ne")
    NE,
    @SerializedName("gt")
    GT,
    @SerializedName("gteq")
    GTEQ,
    @SerializedName("lt")
    LT,
    @SerializedName("lteq")
    LTEQ,
    @SerializedName("location")
    LOCATION,

    /**
     * NONE has no serialized name, so Gson matches it only by the text "NONE".
     */
    NONE
}
