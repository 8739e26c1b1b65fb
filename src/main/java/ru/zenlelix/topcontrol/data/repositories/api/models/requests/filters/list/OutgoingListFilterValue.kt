/*
 * Holds the selected ids that Gson writes as a list filter's value.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.list

class OutgoingListFilterValue(private val ids: List<Int>)
