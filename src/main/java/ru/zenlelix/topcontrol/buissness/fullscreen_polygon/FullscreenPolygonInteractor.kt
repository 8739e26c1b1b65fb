/*
 * Reads and edits the stored points of a polygon component and reads the last known device
 * location for the fullscreen polygon view. Room calls are wrapped in Single.create or
 * Completable.create, so each runs synchronously on subscription, on the subscriber's scheduler,
 * and a thrown exception becomes onError.
 */
package ru.zenlelix.topcontrol.buissness.fullscreen_polygon

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.PolygonPointItem
import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import javax.inject.Inject

class FullscreenPolygonInteractor @Inject constructor(): IFullscreenPolygonInteractor {
    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var roomRepository: RoomRepository

    /**
     * Emits the points as bare coordinate pairs, while getPolygonPoint emits full PolygonPointItem
     * records for the same id.
     */
    override fun getPolygon(id: ComponentIdItem): Single<List<Pair<Double, Double>>> {
        return Single.create { emitter ->
            emitter.onSuccess(roomRepository.getPolygonPoints(id))
        }
    }

    override fun getLastLocation(): Maybe<Triple<Double, Double, Double>>
    = locationRepository.getLastLocationParams()

    override fun getPolygonPoint(id: ComponentIdItem): Single<List<PolygonPointItem>> {
        return Single.create { emitter ->
            emitter.onSuccess(roomRepository.getPolygonPointItems(id))
        }
    }

    override fun setPolygonPoint(id: ComponentIdItem, item: PolygonPointItem): Completable {
        return Completable.create { emitter ->
            roomRepository.setPolygonItem(id, item)
            emitter.onComplete()
        }
    }

    /**
     * Saves the point, then re-reads the list and emits its last entry, so the caller gets the
     * stored version of the point; this relies on the repository listing the new point last. On an
     * empty list, last() throws NoSuchElementException, which arrives as onError.
     */
    override fun setFirstPolygonPoint(
        id: ComponentIdItem,
        item: PolygonPointItem
    ): Single<PolygonPointItem> {
        return Single.create { emitter ->
            roomRepository.setPolygonItem(id, item)
            val pointItem = roomRepository.getPolygonPointItems(id).last()
            emitter.onSuccess(pointItem)
        }
    }

    override fun deletePolygonPoint(id: ComponentIdItem, item: PolygonPointItem): Completable {
        return Completable.create { emitter ->
            roomRepository.deletePolygonPointItems(id, item)
            emitter.onComplete()
        }
    }

    override fun updateTaskStatus(execId: Int) = roomRepository.updateTaskStatusToInProgress(execId)

    override fun updatePolygonPoint(id: ComponentIdItem, item: PolygonPointItem): Completable {
        return Completable.create { emitter ->
            roomRepository.updatePolygonItem(id, item)
            emitter.onComplete()
        }
    }

}
