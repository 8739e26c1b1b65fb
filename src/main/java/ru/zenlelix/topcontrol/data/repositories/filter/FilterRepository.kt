/*
 * Turns the filter data from apiRepository into request filters for three task queries. Each
 * public method calls getFilters anew and maps its result through createOutgoingFilters, which
 * asks each FilterGetter for one OutgoingFilter. The methods differ only in which getters they
 * pass and whether a fixed id list is added.
 */
package ru.zenlelix.topcontrol.data.repositories.filter

import javax.inject.Inject

import ru.zenlelix.topcontrol.data.models.filters.DistanceFilter
import ru.zenlelix.topcontrol.data.models.filters.FilterGetter
import ru.zenlelix.topcontrol.data.models.filters.FiltersItem
import ru.zenlelix.topcontrol.data.models.filters.TaskAndTestFilter
import ru.zenlelix.topcontrol.data.models.filters.TestFilter
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.OutgoingTaskFilters
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.base.OutgoingFilter
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope

@ApplicationScope
class FilterRepository @Inject constructor () : IFilterRepository {

    /**
     * Set by the member injector after construction, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var apiRepository: ApiRepository

    override fun getTestTasksFilter() = getFilters().map {
        OutgoingTaskFilters(createOutgoingFilters(it, TestFilter()), null)
    }


    /**
     * Unlike getTasks, this uses a DistanceFilter with no coordinates, adds a TaskAndTestFilter,
     * and passes the fixed list [10] as the third argument.
     */
    override fun getCompleteTasksFilter() = getFilters().map {
        OutgoingTaskFilters(createOutgoingFilters(it,
            DistanceFilter(), TaskAndTestFilter()), null, getCrutchForCallingServerCompletedTask())
    }

    override fun getTasks(lat: Double, lng: Double, zoom: Double) = getFilters().map {
        OutgoingTaskFilters(createOutgoingFilters(it,
            DistanceFilter(lat, lng, zoom)), null)
    }

    /**
     * Keeps the getters' order with one filter per getter, and an empty vararg gives an empty
     * list.
     */
    private fun createOutgoingFilters(filterItem: FiltersItem, vararg filterGetterList: FilterGetter): ArrayList<OutgoingFilter> {
        val outgoingFilters = arrayListOf<OutgoingFilter>().also {
                for (filterGetter in filterGetterList) {
                    it.add(filterGetter.getOutgoingFilter(filterItem))   }
            }
        return outgoingFilters
    }

    private fun getFilters() = apiRepository.getFilters()

    // фиксированный список id, передаваемый в запросе выполненных заданий
    private fun getCrutchForCallingServerCompletedTask() = listOf<Int>(10)
}
