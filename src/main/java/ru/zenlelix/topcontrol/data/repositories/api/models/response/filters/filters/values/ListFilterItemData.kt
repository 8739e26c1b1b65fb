/*
 * Gson model of one option of a list filter, which parse turns into a FilterListValueItem. Its
 * fields are private, so their data leaves the class only through parse.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.values

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.filters.FilterListValueItem
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.BaseFilterEntity

class ListFilterItemData : BaseFilterEntity(), Serializable, Parseble<FilterListValueItem> {

    @SerializedName("id")
    private var id: Int? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("position")
    private var position: Int = 0

    /**
     * Throws when id or name is null, so isValid is false then. Position defaults to 0.
     */
    override fun parse(): FilterListValueItem {
        return FilterListValueItem(id!!,name!!, position)
    }

    /**
     * Checks exactly the two values parse force-unwraps. FilterListData.parse filters on it, so an
     * item with id 5 but no name is dropped rather than thrown on.
     */
    override fun isValid(): Boolean {
        return id != null && name != null
    }
}
