package ru.zenlelix.topcontrol.data.repositories.api.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of the password change: the new password twice and the current one.
 */
class ServerChangePasswordRequest(
    @SerializedName("password") val password: String,
    @SerializedName("password_confirmation") val passwordConfirmation: String,
    @SerializedName("current_password") val currentPassword: String
)
