/*
 * Mutable data class for one company record; equality and hashCode compare all five fields.
 */
package ru.zenlelix.topcontrol.data.models.profile

data class Company(
    var id: Int,
    var name: String,
    var position: Int,
    var searchName: String,
    var subjectId: Int
)
