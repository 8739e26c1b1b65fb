/*
 * Top-level filter payload: generic filters, optional per-issue-type filter groups and an optional
 * list of actuality ids, each under its snake_case key.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.base.OutgoingFilter

class OutgoingTaskFilters(@SerializedName("filters") val genericFilters: ArrayList<OutgoingFilter>,
						  @SerializedName("issue_type_filters") val issueTypeFilters: ArrayList<OutgoingIssueTypeFilter>?,
						  @SerializedName("actualities") val actualities: List<Int>? = null
)
