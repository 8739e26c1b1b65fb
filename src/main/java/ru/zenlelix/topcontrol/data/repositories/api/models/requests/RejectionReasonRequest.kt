/*
 * Pairs a comment with a reason id, serialized as comment and rejection_reason_id.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests

import com.google.gson.annotations.SerializedName

data class RejectionReasonRequest(
	@SerializedName("comment") val comment: String,
	@SerializedName("rejection_reason_id") val id: Int
)
