/*
 * Builds a list filter from the first global LIST filter named stage_type. It keeps the ids of the
 * values named after either the task or the test constant, and passes false as the third argument
 * of OutgoingListFilter.
 */
package ru.zenlelix.topcontrol.data.models.filters

import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.base.OutgoingFilter
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.list.OutgoingListFilter
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.list.OutgoingListFilterValue
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.FilterType

class TaskAndTestFilter: FilterGetter {

    companion object {
        private const val TASK_FILTER_NAME = "Задания"
        private const val TEST_FILTER_NAME = "Опросы"
        private const val TEST_FILTER_TYPE = "stage_type"
    }

    override fun getOutgoingFilter(filterItem: FiltersItem): OutgoingFilter {
        val item = filterItem.globalFilters.firstOrNull {
            it.type == FilterType.LIST && it.name == TEST_FILTER_TYPE
        }
        // Ids keep the order of the filter's own value list, and values with other names are
        // dropped.
        val values = item?.value?.filter {
            it.name == TEST_FILTER_NAME || it.name == TASK_FILTER_NAME
        }?.map { it.id } ?: emptyList()
        val value = OutgoingListFilterValue(values)
        // item!! throws NullPointerException when no LIST filter named stage_type exists, so that
        // filter must be present.
        return OutgoingListFilter(item!!, value, false)
    }
}
