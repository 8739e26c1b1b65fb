package ru.zenlelix.topcontrol.data.models.filters

/**
 * One value of a list filter; list filters send the ids of the chosen values.
 */
data class FilterListValueItem(
    val id: Int,
    val name: String,
    val position: Int
)
