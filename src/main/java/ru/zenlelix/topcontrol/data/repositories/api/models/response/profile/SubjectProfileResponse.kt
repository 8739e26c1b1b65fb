/*
 * Gson-mapped subject object nested in a profile response; parseSubject in ServerProfileResponse
 * turns it into a Subject and substitutes defaults for the nullable fields.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.profile

import com.google.gson.annotations.SerializedName

data class SubjectProfileResponse(

        @SerializedName("id")
        var id: Int,

        @SerializedName("name")
        var name: String?,

        @SerializedName("position")
        var position: Int?,

        @SerializedName("full_name")
        var fullName: String?,

        @SerializedName("search_name")
        var searchName: String?

)
