/*
 * Carries an email and password; with no @SerializedName, keys follow the property names.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests

data class ServerCredentialsRequest (
	val email: String,
	val password: String)
