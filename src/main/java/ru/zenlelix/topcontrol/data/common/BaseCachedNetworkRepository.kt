/*
 * Default load fetches and stores server data when isAllowed is true, otherwise reads stored data.
 * Both results pass through parse.
 */
package ru.zenlelix.topcontrol.data.common

import io.reactivex.Completable
import io.reactivex.Single

interface BaseCachedNetworkRepository<Params, Data, ServerData, DbData> : IBaseRepository<Params, Data>
        where  ServerData : Parseble<out Data>, DbData : Parseble<out Data>{

    // loads from the server when allowed, otherwise from the local database
    override fun load(param: Params?): Single<Data> =
        with(isAllowed()) {
            // isAllowed is read once when load is called, not at subscription. On the remote path,
            // a failed save fails the whole load.
            if (this)
                loadFromRemote(param).flatMap { saveToDb(it).andThen(Single.just(it)) }
            else
                loadFromDb(param)
        }.map { it.parse() }

    fun isAllowed(): Boolean

    fun loadFromRemote(param: Params? = null): Single<ServerData>
    fun loadFromDb(param: Params? = null): Single<DbData>
    fun saveToDb(data: ServerData): Completable
}
