/*
 * Gson model of an error's details object, holding only its message string.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.error

import com.google.gson.annotations.SerializedName

class ErrorDetailsData {
    @SerializedName("message")
    var message: String?=null
        private set
}
