/*
 * Gson-mapped company object nested in a profile response; ServerProfileResponse.parseCompany
 * turns it into a Company and substitutes defaults for the nullable fields.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.profile

import com.google.gson.annotations.SerializedName

data class CompanyProfileResponse(

        @SerializedName("id")
        var id: Int,

        @SerializedName("name")
        var name: String?,

        @SerializedName("position")
        var position: Int?,

        @SerializedName("search_name")
        var searchName: String?,

        @SerializedName("subject_id")
        var subjectId: Int?

)
