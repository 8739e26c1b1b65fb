/*
 * Decodes one issue-type filter group from JSON, with its name, position and nested
 * InnerFilterData list, and converts it to an IssueTypeFilterItem; isValid checks the two fields
 * that parse uses.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.issuetypefilters

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.filters.IssueTypeFilterItem
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.BaseFilterEntity
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.TaskFiltersData

class IssueTypeFilterData : BaseFilterEntity(), Serializable, Parseble<IssueTypeFilterItem> {

    @SerializedName("id")
    val id: Int? = null
    @SerializedName("name")
    val name: String? = null
    @SerializedName("position")
    val position: Int = 0

    @SerializedName("filters")
    val innerFilters: MutableCollection<InnerFilterData>? = null

    val uid: Int? = null

    var filtersParent: TaskFiltersData? = null

    /**
     * Only id and name are checked; position defaults to 0 and innerFilters may stay null.
     */
    override fun isValid(): Boolean =
        id != null && name != null

    /**
     * Falls back to 0 and an empty name, so this parse does not throw even when isValid returns
     * false.
     */
    override fun parse(): IssueTypeFilterItem {
        return IssueTypeFilterItem(id ?: 0, name ?: "")
    }
}
