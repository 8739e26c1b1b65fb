/*
 * Contract for saving and reading the filter string pair as RxJava streams.
 */
package ru.zenlelix.topcontrol.buissness.filters

import io.reactivex.Completable
import io.reactivex.Single

interface IFiltersInteractor {
    fun saveFilters(filters: Pair<String, String>): Completable
    fun getFilters(): Single<Pair<String, String>>
}
