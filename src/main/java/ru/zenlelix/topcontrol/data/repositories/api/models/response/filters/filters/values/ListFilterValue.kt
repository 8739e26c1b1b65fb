/*
 * Gson wrapper of a list filter's items array, read by FilterListData.parse; null when absent.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.values

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ListFilterValue : Serializable {

    @SerializedName("items")
    var items: ArrayList<ListFilterItemData>?=null
        private set

}
