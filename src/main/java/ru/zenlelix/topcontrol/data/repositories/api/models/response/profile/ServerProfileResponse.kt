/*
 * Holds a user profile as deserialized by Gson and flattens it into ProfileData. parse fills every
 * absent scalar with a default: -1 for numbers, an empty string for text and false for mask. It
 * converts the nested company and subject through parseCompany and parseSubject, turns the two geo
 * strings into coordinate lists with parseGeo, and parses each screen. isValid requires only id
 * and email to be present.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.profile

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.profile.Company
import ru.zenlelix.topcontrol.data.models.profile.ProfileData
import ru.zenlelix.topcontrol.data.models.profile.Subject
import ru.zenlelix.topcontrol.data.repositories.api.models.response.login.ServerScreenResponce

class ServerProfileResponse(

) : Parseble<ProfileData> {

    /**
     * A missing geo string becomes empty before parseGeo, which then yields an empty list; screens
     * stays null when absent instead of becoming an empty list.
     */
    override fun parse(): ProfileData =
            ProfileData(
                    id = id ?: -1,
                    email = email ?: "",
                    firstName = firstName ?: "",
                    lastName = lastName ?: "",
                    actorPosition = actorPosition ?: "",
                    middleName = middleName ?: "",
                    phoneNumber = phoneNumber ?: "",
                    avatar = avatar ?: "",
                    company = parseCompany(company),
                    selfPosition = selfPosition ?: "",
                    subjectId = subject_id ?: -1,
                    snils = snils ?: "",
                    companyId = company_id ?: -1,
                    work_address = work_address ?: "",
                    home_address = home_address ?: "",
                    work_geo = parseGeo(work_geo ?: ""),
                    home_geo = parseGeo(home_geo ?: ""),
                    lastSignInAt = last_sign_in_at ?: -1,
                    roleId = roleId ?: -1,
                    mask = mask ?: false,
                    subject = parseSubject(subject),
                    screens = screens?.map {it.parse()}
            )

    var id: Int? = null

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("role_id")
    var roleId: Int? = null

    var email: String? = null

    @SerializedName("actor_position")
    var actorPosition: String? = null

    @SerializedName("middle_name")
    var middleName: String? = null

    @SerializedName("phone_number")
    var phoneNumber: String? = null

    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("company")
    var company: CompanyProfileResponse? = null

    @SerializedName("self_position")
    var selfPosition: String? = null

    @SerializedName("subject_id")
    var subject_id: Int? = null

    @SerializedName("snils")
    var snils: String? = null

    @SerializedName("company_id")
    var company_id: Int? = null

    @SerializedName("work_address")
    var work_address: String? = null

    @SerializedName("home_address")
    var home_address: String? = null

    @SerializedName("work_geo")
    var work_geo: String? = null

    @SerializedName("home_geo")
    var home_geo: String? = null

    @SerializedName("last_sign_in_at")
    var last_sign_in_at: Int? = null

    /**
     * Initialised to false; parse still falls back to false if it ends up null.
     */
    @SerializedName("mask")
    var mask: Boolean? = false

    @SerializedName("subject")
    var subject: SubjectProfileResponse? = null

    @SerializedName("screens")
    var screens: List<ServerScreenResponce>? = null

    override fun isValid(): Boolean = id != null && email != null

    private fun parseGeo(geoString: String): ArrayList<Double> {
        /* 0 - lon, 1 - lat */
        val doubleList: ArrayList<Double> = ArrayList()
        // Drops the first seven characters and the final one, splits the rest on single spaces and
        // discards trailing empty pieces, then stores the first two pieces in swapped order. For
        // example, a string whose remaining middle is "10.5 20.25" yields [20.25, 10.5]. An empty
        // input leaves nothing after trimming, the split gives a single empty piece that
        // dropLastWhile removes, and the result is an empty list.
        geoString.drop(7).dropLast(1).let {
            it.split(" ".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray().run {
                forEach { e -> println(e) }
                if(isNotEmpty()) {
                    doubleList.add(this[1].toDouble())
                    doubleList.add(this[0].toDouble())
                }
            }
        }
        return doubleList
    }

    /**
     * Without a company every value is -1 or empty; with one, a missing position or subjectId
     * becomes 0, not -1.
     */
    private fun parseCompany(company: CompanyProfileResponse?)
            : Company = if(company != null)
                            Company(company.id, company.name ?: "", company.position ?: 0,
                                company.searchName ?: "", company.subjectId ?: 0)
                        else
                            Company(-1, "", -1, "", -1)


    /**
     * Same pattern as parseCompany: a null subject gives -1 placeholders, while a missing position
     * inside an existing subject becomes 0.
     */
    private fun parseSubject(subject: SubjectProfileResponse?)
            : Subject = if(subject != null)
                            Subject(subject.id, subject.name ?: "", subject.position ?: 0, subject.fullName ?: "", subject.searchName ?: "")
                        else
                            Subject(-1, "", -1, "", "")

}
