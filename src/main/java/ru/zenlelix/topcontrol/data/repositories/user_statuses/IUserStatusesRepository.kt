/*
 * Contract for user statuses: load and save them, stream the available statuses and the current
 * one, request a status change, and receive location fixes.
 */
package ru.zenlelix.topcontrol.data.repositories.user_statuses

import io.reactivex.Completable
import io.reactivex.Flowable
import ru.zenlelix.topcontrol.data.models.profile.StatusItem

interface IUserStatusesRepository {
    fun loadAndSaveStatuses(): Completable
    fun getAvailableStatuses(): Flowable<List<StatusItem>>
    fun getCurrentStatus(): Flowable<StatusItem>
    fun tryToSetStatus(status: StatusItem): Completable
    fun onChangeLocation(lat: Double, lon: Double, time: Long, speed: Float, accuracy: Float)
}
