/*
 * Builds the outgoing form of a list filter: it copies the identifying fields of a
 * FilterItemWithListValue onto the OutgoingFilter base and adds the chosen ids and a check-all
 * flag.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.list

import com.google.gson.annotations.SerializedName
import ru.zenlelix.topcontrol.data.models.filters.FilterItemWithListValue
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.base.OutgoingFilter

class OutgoingListFilter(listFilter: FilterItemWithListValue,
                         @SerializedName("value")
                         private val value: OutgoingListFilterValue,
                         @SerializedName("check_all")
                         private val checkAll: Boolean) : OutgoingFilter() {
    /**
     * id, name, type and attribute live on the base class, so they are set here from listFilter
     * rather than passed as constructor properties.
     */
    init {
        id = listFilter.id
        name = listFilter.name
        type = listFilter.type
        attribute = listFilter.attribute
    }
}
