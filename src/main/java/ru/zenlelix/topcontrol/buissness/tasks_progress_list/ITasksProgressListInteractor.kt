/*
 * Extends the generic TaskItem list contract with marker streams, saved and current map positions,
 * filters, a remembered typed position and old-folder cleanup. The marker loaders return Flowable
 * lists. The location getters return Single triples of doubles. The write methods return
 * Completable or nothing.
 */
package ru.zenlelix.topcontrol.buissness.tasks_progress_list

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import ru.zenlelix.topcontrol.buissness.common.IBaseListInteractor
import ru.zenlelix.topcontrol.data.models.tasks.MarkerItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem

interface ITasksProgressListInteractor : IBaseListInteractor<TaskItem> {
    fun loadAssignedMarkers(): Flowable<List<MarkerItem>>
    fun loadAvailableMarkers(): Flowable<List<MarkerItem>>
    fun loadInProgressMarkers(): Flowable<List<MarkerItem>>
    fun loadAllSavedMarkers(): Completable
    fun getSavedLocation(): Single<Triple<Double, Double, Double>>
    fun getCurrentLocation(): Single<Triple<Double, Double, Double>>
    fun saveCurrentMapLocation(loc: Triple<Double, Double, Double>)
    /**
     * Takes the three values as separate arguments and returns a Completable, whereas
     * saveCurrentMapLocation takes a Triple and returns nothing.
     */
    fun proceedNewLocations(lat: Double, lng: Double, zoom: Double): Completable
    fun getFilters(): Pair<String, String>
    fun proceedSavedLocation(): Completable
    /**
     * Accepts null, and getLastTaskTypedPosition may likewise return null.
     */
    fun saveLastTaskTypedPosition(taskTypedPosition: Pair<String, Int>?)
    fun getLastTaskTypedPosition(): Pair<String, Int>?
    fun cleanOldFolders(): Completable
}
