/*
 * Builds the outgoing form of one issue type filter, pairing its id and name with a list of
 * specific filters.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.base.OutgoingFilter
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.issuetypefilters.IssueTypeFilterData

class OutgoingIssueTypeFilter(issueTypeFilter: IssueTypeFilterData,
							  @SerializedName("filters") private val specificFilters: ArrayList<OutgoingFilter>) {
	/**
	 * The source object itself isn't stored, so only id, name and filters get serialized.
	 */
	@SerializedName("id") private val id: Int? = issueTypeFilter.id
	@SerializedName("name") private val name: String? = issueTypeFilter.name
}
