/*
 * Declares polygon editing by component id: reading points as pairs or items, adding, updating and
 * deleting points, reading the last location as a Maybe of three doubles, and marking an execution
 * in progress.
 */
package ru.zenlelix.topcontrol.buissness.fullscreen_polygon

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.PolygonPointItem

interface IFullscreenPolygonInteractor {
    fun getPolygon(id: ComponentIdItem): Single<List<Pair<Double, Double>>>
    fun getLastLocation(): Maybe<Triple<Double, Double, Double>>
    fun getPolygonPoint(id: ComponentIdItem): Single<List<PolygonPointItem>>
    fun setPolygonPoint(id: ComponentIdItem, item: PolygonPointItem): Completable
    /**
     * Unlike setPolygonPoint, emits the point as read back after saving.
     */
    fun setFirstPolygonPoint(id: ComponentIdItem, item: PolygonPointItem): Single<PolygonPointItem>
    fun deletePolygonPoint(id: ComponentIdItem, item: PolygonPointItem): Completable
    fun updateTaskStatus(execId: Int): Completable
    fun updatePolygonPoint(id: ComponentIdItem, item: PolygonPointItem): Completable
}
