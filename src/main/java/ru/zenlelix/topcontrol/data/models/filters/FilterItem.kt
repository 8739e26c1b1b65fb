/*
 * Plain filter description with a numeric id, a name, a type and an integer attribute.
 */
package ru.zenlelix.topcontrol.data.models.filters

import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.FilterType

data class FilterItem(
    val id: Int,
    val name: String,
    val type: FilterType,
    val attribute: Int
)
