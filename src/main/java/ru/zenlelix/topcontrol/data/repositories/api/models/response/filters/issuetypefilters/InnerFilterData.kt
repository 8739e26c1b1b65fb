/*
 * Holds one inner filter decoded from JSON: its id, a set of excluded integer values and a
 * reference to the IssueTypeFilterData that contains it.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.issuetypefilters

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.BaseFilterEntity

class InnerFilterData : BaseFilterEntity(), Serializable {

    @SerializedName("id")
    val id: Int? = null

    /**
     * Read from the JSON key exclude_values; as a HashSet it keeps each excluded value only once.
     */
    @SerializedName("exclude_values")
    private val excludeValues: HashSet<Int>? = null

    val uid: Int? = null

    private val excludeValuesString: String? = null

    private var issueTypeFilterParent: IssueTypeFilterData? = null

    companion object {
        const val ID = "id"
        const val UID = "uid"
        const val ISSUE_TYPE_FILTER_PARENT_ID = "issueTypeFilterParentId"
        private const val serialVersionUID = 1L
    }

}
