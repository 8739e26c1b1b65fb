/*
 * Gson root of an error response: the errors array, null when absent.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.error

import com.google.gson.annotations.SerializedName

class ErrorsData {
    @SerializedName("errors")
    var errors: ArrayList<ErrorData>?=null
        private set
}
