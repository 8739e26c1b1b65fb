/*
 * Mutable data class for a subject that ProfileData nests; equality compares all five fields.
 */
package ru.zenlelix.topcontrol.data.models.profile

data class Subject(
    var id: Int,
    var name: String,
    var position: Int,
    var fullName: String,
    var searchName: String
)
