/*
 * Declares how marker lists are stored and read back under a string tag, with reads as a Single
 * and writes as a Completable.
 */
package ru.zenlelix.topcontrol.data.repositories.data.repositories.lazy_db

import io.reactivex.Completable
import io.reactivex.Single

import ru.zenlelix.topcontrol.data.models.tasks.MarkerItem

interface ILazyDbRepository {
    fun getMarkers(tag: String): Single<List<MarkerItem>>

    fun saveMarkers(tag: String, list: List<MarkerItem>): Completable
}
