/*
 * Contract for building the request filters of the test, completed and location-based task
 * queries, each emitted as a Single.
 */
package ru.zenlelix.topcontrol.data.repositories.filter

import io.reactivex.Single

import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.OutgoingTaskFilters

interface IFilterRepository {

    fun getTestTasksFilter(): Single<OutgoingTaskFilters>
    fun getCompleteTasksFilter(): Single<OutgoingTaskFilters>
    fun getTasks(lat: Double, lng: Double, zoom: Double): Single<OutgoingTaskFilters>
}
