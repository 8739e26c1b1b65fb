/*
 * Base for outgoing filters; subclasses fill these protected fields in their init blocks, and Gson
 * writes them alongside the subclass fields.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.base

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.FilterType

open class OutgoingFilter {
	protected var id: Int? = null
	protected var name: String? = null
	protected var type: FilterType? = null
	@SerializedName("filter_attribute") protected var attribute: Int? = null
}
