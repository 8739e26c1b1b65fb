/*
 * Gson model of a single filter from the filters array, which parse turns into a FilterItem
 * holding id, name, type and attribute. TaskFiltersData.parse calls isValid first. That check
 * covers exactly the four nullable values parse force-unwraps, so a true result means parse cannot
 * hit a null. Absent position and visible keys keep their defaults of 0 and false.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.filters.FilterItem
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.BaseFilterEntity
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.values.DistanceFilterValueData

class FilterData : BaseFilterEntity(), Serializable, Parseble<FilterItem> {

    var uid: Int? = null
        private set

    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("filter_attribute")
    var attribute: Int? = null
        private set

    @SerializedName("type")
    var type: FilterType? = null
        private set

    @SerializedName("issue_type_id")
    var issueTypeId: Int? = null
        private set

    @SerializedName("position")
    var position: Int = 0
        private set

    @SerializedName("visible")
    var isVisible: Boolean = false
        private set

    /**
     * Read as distance data whatever the filter's type is.
     */
    @SerializedName("value")
    var value: DistanceFilterValueData? = null
        private set

    override fun isValid(): Boolean {
        return id != null && name != null && attribute != null && type != null
    }

    override fun parse(): FilterItem {
        return FilterItem(id!!,name!!,type!!,attribute!!)
    }
}
