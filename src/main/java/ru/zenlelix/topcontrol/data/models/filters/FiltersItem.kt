/*
 * Groups the filter, issue-type and global filter lists that the filter getters read from.
 */
package ru.zenlelix.topcontrol.data.models.filters

data class FiltersItem (
    val filters: List<FilterItem>,
    val issueTypeFilterItems: List<IssueTypeFilterItem>,
    val globalFilters: List<FilterItemWithListValue>
)
