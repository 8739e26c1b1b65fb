/*
 * Keeps the user's current status and the statuses reachable from it, and pushes both to
 * subscribers through two subjects that replay their latest value. loadAndSaveStatuses fetches
 * statuses and transits from the server, stores them locally and picks a starting status.
 * tryToSetStatus and location updates both change the status: the change is stored as a
 * StatusAction, all stored actions are sent to the server, and the status the server confirms
 * becomes current. proceedNextStepStatuses is the single point that updates lastStatus and emits
 * to both subjects. Until a first load or set runs, lastStatus is null, so no action is stored and
 * location updates find nothing.
 */
package ru.zenlelix.topcontrol.data.repositories.user_statuses

import android.util.Log

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.Calendar

import javax.inject.Inject

import ru.zenlelix.topcontrol.data.models.profile.StatusItem
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.api.models.response.statuses.ServerStatusesResponse
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusAction
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusGeoComparition
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.utils.GeoUtils

@ApplicationScope
class UserStatusesRepository @Inject constructor() : IUserStatusesRepository {

    /**
     * Only proceedNextStepStatuses writes this. It is the "from" side of stored actions and the
     * start point for location-based transits.
     */
    private var lastStatus: StatusItem? = null
    /**
     * The latest statuses are kept for a subscriber that comes after they were loaded (the
     * main screen subscribes while the first load is already running).
     */
    private val statusSubject = BehaviorSubject.create<StatusItem>()
    /**
     * Statuses reachable by one transit from the current status; empty when the current status has
     * no transits.
     */
    private val statusesSubject = BehaviorSubject.create<List<StatusItem>>()

    /**
     * Set by the member injector after construction; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var roomRepository: RoomRepository
    @Inject lateinit var apiRepository: ApiRepository
    @Inject lateinit var prefsRepository: PrefsRepository

    override fun onChangeLocation(
        lat: Double,
        lon: Double,
        time: Long,
        speed: Float,
        accuracy: Float
    ) {
        // An empty Maybe (no matching transit) sends nothing. The empty error handler drops any
        // failure. The database reads in the check run on the io scheduler.
        checkChangeToLocationStatus(lat, lon, time, speed, accuracy)
            .flatMapCompletable { tryToSetStatus(it) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {},
                {}
            )
    }


    /**
     * Waits for both the server response and the stored actions, and pairs the response with the
     * last stored action, which is null when none are queued.
     */
    override fun loadAndSaveStatuses(): Completable =
        apiRepository.getStatuses()
            .zipWith(roomRepository.getStatusActions()){ first: ServerStatusesResponse, second: List<StatusAction> ->
                Pair(first, second.lastOrNull())
            }
            .flatMapCompletable { (statusesDTO, lastStatusAction) ->
                if(statusesDTO.items?.isEmpty() == true) {
                    // An empty list returns before the database or the subjects are touched, so
                    // the previous status and list stay in place.
                    Log.w("loadAndSaveStatuses", "loadAndSaveStatuses statuses is empty")
                    return@flatMapCompletable Completable.complete()
                }

                val parsedStatuses = statusesDTO
                    .items!!
                    .map { it.parse() }

                // Transits are flattened from every item; an item whose statusTransit is null adds
                // none.
                val parsedTransits = statusesDTO
                    .items
                    .flatMap { statusesDTOItem ->
                        statusesDTOItem.statusTransit?.map { it.parse() } ?: emptyList()
                    }

                // Fallback order is the target of the last stored action, then the server default,
                // then the first item. If the chosen id is not in parsedStatuses, the first parsed
                // status is used.
                val baseStatusId = lastStatusAction?.toStatusId ?: statusesDTO.default?.parse() ?: statusesDTO.items.first().id!!

                // This must run before proceedNextStepStatuses, because that method reads transits
                // and statuses back from the database to build the reachable list.
                roomRepository.saveStatuses(parsedStatuses, parsedTransits)
                proceedNextStepStatuses((parsedStatuses.firstOrNull { it.id == baseStatusId } ?: parsedStatuses.first()).parse())
                Completable.complete()
            }


    /**
     * Stores lastStatus→status, then sends the whole stored action list. If the reply's parse() is
     * true, the requested status is applied; if not, the local status with the id the server
     * returned is applied. On any error the requested status is still applied locally, the actions
     * stay stored for the next send, and the error still reaches the subscriber.
     */
    override fun tryToSetStatus(status: StatusItem): Completable {

        return  saveStatusChange(lastStatus, status)
            .andThen(roomRepository.getStatusActions())
            .flatMap { apiRepository.sendStatuses(it) }
            .map {
                // A reply without a status id throws inside map and takes the doOnError path.
                val sendedStatusId: Int = it.status?.id!!
                val localStatuses = roomRepository.getStatuses().map { it.parse() }
                val sendedStatus =
                    if (!it.parse()) {
                        localStatuses.firstOrNull { it.id == sendedStatusId }!!
                    }
                    else {
                        status
                    }

                // Actions are cleared only after a reply is handled, so actions from failed sends
                // build up and go out together with the next one.
                roomRepository.clearStatusActions()
                proceedNextStepStatuses(sendedStatus)
                return@map sendedStatus
            }
            .doOnError {
                proceedNextStepStatuses(status)
            }
            .ignoreElement()

    }

    /**
     * New subscribers get the latest status from the subject. With DROP, items that arrive while
     * the subscriber has no outstanding demand are discarded.
     */
    override fun getCurrentStatus(): Flowable<StatusItem> = statusSubject.toFlowable(BackpressureStrategy.DROP)

    override fun getAvailableStatuses(): Flowable<List<StatusItem>> = statusesSubject.toFlowable(BackpressureStrategy.DROP)

    /**
     * Timestamp is in Unix seconds. When old is null (nothing loaded or set yet), no action is
     * recorded.
     */
    private fun saveStatusChange(old: StatusItem?, item: StatusItem): Completable =
        if(old != null) {
            roomRepository.addStatusAction(
                StatusAction(
                    old.id,
                    item.id,
                    System.currentTimeMillis() / 1000
                )
            )
        } else {
            Completable.complete()
        }

    /**
     * Looks at the transits leaving lastStatus, highest priority first. For each target status
     * with a geo comparison, it finds a reference point and tests whether the reported position is
     * inside that status's distance. A later match overwrites an earlier one, so the
     * lowest-priority matching target wins.
     */
    private fun checkChangeToLocationStatus(
        lat: Double,
        lon: Double,
        time: Long,
        speed: Float,
        accuracy: Float
    ): Maybe<StatusItem> =
        Maybe.create<StatusItem> {

            var resultI: StatusItem? = null

            lastStatus?.let { lastStatus ->
                roomRepository.getStatusTransits(lastStatus.id)
                    .sortedByDescending { it.priority }
                    .let { statusTransits ->

                        // priority of the transit that keeps the current status
                        val priority = statusTransits
                            .firstOrNull { it.toActorStatusId == it.fromActorStatusId }?.priority

                        // Example: a self-transit at priority 5 with others at 7, 4 and 2 leaves 4
                        // and then 2. If both are near, 2 is the result.
                        statusTransits
                            .filter {
                                priority == null || it.priority < priority
                            }
                            .forEach { statusTransitData ->
                                roomRepository.getStatuses(listOf(statusTransitData.toActorStatusId))
                                    .firstOrNull { it.geoComparition != null }?.let { statusData ->

                                        val geoType = statusData.geoComparition?.type
                                        // The reference point depends on the comparison type.
                                        // Other types, or no stored point, skip this target.
                                        val s = when(geoType) {
                                            StatusGeoComparition.TYPE.HOME_GEO -> prefsRepository.getHomeLocation()
                                            StatusGeoComparition.TYPE.WORK_GEO -> prefsRepository.getWorkLocation()
                                            StatusGeoComparition.TYPE.FIRST_TODAY_PLANNED -> getFirstPlannedTaskGeo()
                                            else -> null
                                        }

                                        s?.let { geo ->
                                            val distance = statusData.geoComparition?.distance
                                            // Index 0 is compared with lat and 1 with lon, and
                                            // arrays shorter than two are skipped. distance is in
                                            // metres: with 200 and a great-circle result of 0.15
                                            // km, 150 < 200 counts as near.
                                            if((distance != null) && geo.size >= 2 && isGeoNear(Pair(geo[0], geo[1]), Pair(lat, lon), distance.toDouble())) {
                                                Log.d("StatusChanges", resultI?.name.toString())
                                                resultI = statusData.parse()
                                            }
                                        }


                                    }

                            }
                    }
            }


            // Without a match the Maybe completes empty. After onSuccess, the later onComplete has
            // no effect because the Maybe has already terminated.
            resultI?.let { statusItem ->
                it.onSuccess(statusItem)
            }
            it.onComplete()
        }



    /**
     * The comparison is strict, so a point exactly at the distance is not near.
     */
    private fun isGeoNear(point: Pair<Double, Double>, myLocation: Pair<Double, Double>, distance: Double): Boolean =
        GeoUtils.greatCircleInKilometers(point.first, point.second, myLocation.first, myLocation.second) * 1000 < distance


    /**
     * Gives the coordinates of today's saved task with the earliest planned start, using the
     * device's default time zone. Returns null when no task is planned today or the earliest one
     * has no coord.
     */
    private fun getFirstPlannedTaskGeo(): Array<Double>? {
        // Seconds and milliseconds are reset. At 14:07:31.500, min is 00:00:00.000 and max is
        // 23:59:59.999 of today.
        val plannedStartTime = Calendar.getInstance()
        plannedStartTime.set(Calendar.HOUR_OF_DAY, 0)
        plannedStartTime.set(Calendar.MINUTE, 0)
        plannedStartTime.set(Calendar.SECOND, 0)
        plannedStartTime.set(Calendar.MILLISECOND, 0)
        val min = plannedStartTime.timeInMillis

        val plannedEndTime = Calendar.getInstance()
        plannedEndTime.set(Calendar.HOUR_OF_DAY, 23)
        plannedEndTime.set(Calendar.MINUTE, 59)
        plannedEndTime.set(Calendar.SECOND, 59)
        plannedEndTime.set(Calendar.MILLISECOND, 999)
        val max = plannedEndTime.timeInMillis

        return roomRepository.getSavedTasksWithPlannedTimeInterval(min, max)
            .sortedBy { it.plannedStartTime }
            .firstOrNull()
            ?.coord?.toTypedArray()


    }

    /**
     * Emits the reachable list before the status, so a subscriber reacting to the new status
     * already sees its matching list.
     */
    private fun proceedNextStepStatuses(status: StatusItem) {
        lastStatus = status

        val currentStatus = status

        val statusTransits = roomRepository.getStatusTransits(currentStatus.id)
        val availableStatuses = roomRepository.getStatuses(statusTransits.map { it.toActorStatusId })
            .map { it.parse() }

        statusesSubject.onNext(availableStatuses)
        statusSubject.onNext(status)
    }

}
