/*
 * Gson model of one element of an errors array: attribute and type strings plus a nested details
 * object, each null when its key is absent.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.error

import com.google.gson.annotations.SerializedName

class ErrorData {
    @SerializedName("attribute")
    var attribute: String?=null
        private set

    @SerializedName("type")
    var type: String?=null
        private set

    @SerializedName("details")
    var details: ErrorDetailsData?=null
        private set
}
