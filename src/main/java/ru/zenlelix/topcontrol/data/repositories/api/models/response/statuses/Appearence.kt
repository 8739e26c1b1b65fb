/*
 * Holds the optional colour strings of a status's appearance block as Gson reads them; any key
 * missing from the JSON stays null.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.statuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Appearence {

    @SerializedName("background_color")
    @Expose
    val backgroundColor: String? = null

    @SerializedName("font_color")
    @Expose
    val fontColor: String? = null

    @SerializedName("border_color")
    @Expose
    val borderColor: String? = null
}
