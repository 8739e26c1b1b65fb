/*
 * Uses the same lookup as TaskAndTestFilter but keeps only the ids of values named after the test
 * constant. It then wraps them with the found global filter in an OutgoingListFilter, with false
 * as the third argument.
 */
package ru.zenlelix.topcontrol.data.models.filters

import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.base.OutgoingFilter
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.list.OutgoingListFilter
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.list.OutgoingListFilterValue
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.FilterType

class TestFilter: FilterGetter {

    companion object {
        private const val TEST_FILTER_NAME = "Опросы"
        private const val TEST_FILTER_TYPE = "stage_type"
    }

    override fun getOutgoingFilter(filterItem: FiltersItem): OutgoingFilter {
        val item = filterItem.globalFilters.firstOrNull {
            it.type == FilterType.LIST && it.name == TEST_FILTER_TYPE
        }
        val values = item?.value?.filter {
            it.name == TEST_FILTER_NAME
        }?.map { it.id } ?: emptyList()
        val value = OutgoingListFilterValue(values)
        // item!! throws NullPointerException when no matching global filter exists, even though
        // values would fall back to an empty list.
        return OutgoingListFilter(item!!, value, false)
    }
}
