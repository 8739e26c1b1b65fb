/*
 * Common contract for turning the loaded filter set into one outgoing request filter.
 */
package ru.zenlelix.topcontrol.data.models.filters

import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.base.OutgoingFilter

interface FilterGetter {
    fun getOutgoingFilter(filterItem: FiltersItem): OutgoingFilter
}
