/*
 * Holds one user profile, with nested Company and Subject records and an optional screens list
 * that defaults to null when it is not supplied.
 */
package ru.zenlelix.topcontrol.data.models.profile

import ru.zenlelix.topcontrol.data.models.login.ScreenItem

/**
 * This is a plain class, not a data class, so two instances are equal only when they are the same
 * object.
 */
class ProfileData(
    var id: Int,
    var email: String,
    var firstName: String,
    var lastName: String,
    var actorPosition: String,
    var middleName: String,
    var phoneNumber: String,
    var avatar: String,
    var company: Company,
    var selfPosition: String,
    var subjectId: Int,
    var snils: String,
    var companyId: Int,
    var work_address: String,
    var home_address: String,
    var work_geo: ArrayList<Double>,
    var home_geo: ArrayList<Double>,
    var lastSignInAt: Int,
    var roleId: Int,
    var mask: Boolean,
    var subject: Subject,
    val screens: List<ScreenItem>? = null
)
