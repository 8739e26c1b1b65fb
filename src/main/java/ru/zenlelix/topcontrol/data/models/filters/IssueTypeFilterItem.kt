/*
 * Issue type entry that holds only a numeric id and a name.
 */
package ru.zenlelix.topcontrol.data.models.filters

data class IssueTypeFilterItem(val id: Int, val name: String)
