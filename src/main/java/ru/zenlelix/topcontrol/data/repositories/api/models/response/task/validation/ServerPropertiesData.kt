/*
 * Carries the input hint text and placeholder sent with a question, both null when the server
 * omits them.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task.validation

import com.google.gson.annotations.SerializedName

class ServerPropertiesData {

    @SerializedName("hint_text")
    var hintText: String? = null

    @SerializedName("placeholder")
    var placeholder: String? = null

}
