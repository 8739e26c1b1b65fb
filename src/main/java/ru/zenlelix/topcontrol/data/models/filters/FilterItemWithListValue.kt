/*
 * Has the same fields as FilterItem plus a list of selectable values, and globalFilters entries
 * use this shape.
 */
package ru.zenlelix.topcontrol.data.models.filters

import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.FilterType

data class FilterItemWithListValue(
    val id: Int,
    val name: String,
    val type: FilterType,
    val attribute: Int,
    val value: List<FilterListValueItem>
)
