/*
 * Loading contract: an optional, nullable parameter yields one Single of data.
 */
package ru.zenlelix.topcontrol.data.common

import io.reactivex.Single

interface IBaseRepository<Params, Data> {
    fun load(param: Params? = null): Single<Data>
}
