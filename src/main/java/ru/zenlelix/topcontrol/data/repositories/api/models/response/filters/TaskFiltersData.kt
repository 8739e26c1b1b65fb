/*
 * Top-level Gson model of the task filters response, which parse turns into a FiltersItem. Each of
 * its three collections holds element models. Each element is filtered by its own isValid and
 * mapped by its own parse, so bad entries are dropped and the whole conversion still succeeds.
 * isValid here requires only the filters collection, so issue type and global filters may be
 * missing from the JSON.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.filters

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.filters.FiltersItem
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.FilterData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.FilterListData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.issuetypefilters.IssueTypeFilterData

class TaskFiltersData : Serializable, Parseble<FiltersItem> {

    var filtersVersion = 0L
        private set

    @SerializedName("filters")
    var filters : Collection<FilterData>? = null
        private set

    @SerializedName("issue_type_filters")
    var issueTypeFilters : Collection<IssueTypeFilterData>? = null
        private set

    @SerializedName("global_filters")
    var globalFilters : Collection<FilterListData>? = null
        private set

    /**
     * Kept apart from the JSON collections: parse neither reads nor passes it.
     */
    var actorId:Int? = null

    override fun isValid(): Boolean {
        return filters != null
    }

    /**
     * Absent collections become empty lists. Elements that fail their isValid check are skipped
     * before parsing.
     */
    override fun parse(): FiltersItem {
        // Example: a filters array of three entries, one missing its name, gives a first list of
        // two FilterItem values.
        return FiltersItem(
                filters?.filter { it.isValid() }?.map { it.parse() } ?: emptyList(),
                issueTypeFilters?.filter { it.isValid() }?.map { it.parse() } ?: emptyList(),
                globalFilters?.filter { it.isValid() }?.map { it.parse() } ?: emptyList()
        )
    }

}
