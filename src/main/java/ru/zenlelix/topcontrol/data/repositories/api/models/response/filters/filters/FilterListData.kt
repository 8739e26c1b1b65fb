/*
 * Gson model of a global filter. Unlike FilterData, it carries a list value whose items become
 * FilterListValueItem entries in the resulting FilterItemWithListValue. TaskFiltersData.parse
 * keeps only entries whose isValid holds. That check covers the same four fields parse
 * force-unwraps, so building the result cannot hit a null. Each item's validity is checked
 * separately inside parse.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.filters.FilterItemWithListValue
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.BaseFilterEntity
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.values.ListFilterValue

class FilterListData : BaseFilterEntity(), Serializable, Parseble<FilterItemWithListValue> {

    var uid:Int? = null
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

    @SerializedName("value")
    var value: ListFilterValue? = null
        private set

    /**
     * Does not look at value, so a filter with no items at all still passes and parses to an empty
     * item list.
     */
    override fun isValid(): Boolean {
        return id != null && name != null && attribute != null && type != null
    }

    override fun parse(): FilterItemWithListValue {
        // A missing value or items list yields an empty list. An item lacking an id or name is
        // skipped.
        return FilterItemWithListValue(id!!,name!!,type!!,attribute!!,value?.items?.filter { it.isValid() }?.map { it.parse() } ?: emptyList())
    }
}
