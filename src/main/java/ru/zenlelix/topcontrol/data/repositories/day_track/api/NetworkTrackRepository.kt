/*
 * Uploads location points kept in the local Room store to the server in batches. startRecordTrack
 * keeps a repeating timer in the shared disposable, and each tick reads the stored points and
 * sends them; points are deleted locally only after the server completes that batch.
 * stopRecordTrack and logoutSend cancel the timer; stop schedules one delayed send, while logout
 * returns a Completable that the caller must subscribe to, which sends without deleting.
 */
package ru.zenlelix.topcontrol.data.repositories.day_track.api

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.zenlelix.topcontrol.BuildConfig
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.DailyTrackRequest
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.LocationData
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.utils.LogUtils

@ApplicationScope
class NetworkTrackRepository @Inject constructor()
    : INetworkTrackRepository {
    @Inject
    lateinit var roomRepository: RoomRepository

    @Inject
    lateinit var apiRepository: ApiRepository

    @Inject
    lateinit var prefsRepository: PrefsRepository


    /**
     * Subscription of the periodic timer; null before the first start, and its isDisposed state is
     * what isWorking reports.
     */
    private var disposable: Disposable? = null

    /**
     * A getter, so each use builds a new SimpleDateFormat; that class is not thread-safe and these
     * calls run on IO threads.
     */
    private val df get() = SimpleDateFormat("HH:mm:ss dd:MM:yyyy", Locale.getDefault())

    override fun startRecordTrack() {
        if (disposable?.isDisposed == false)
            disposable?.dispose()

        LogUtils.logTextToSent("----- Api Sender Started at ${df.format(Date(System.currentTimeMillis()))}")

        // First tick after one second, then one every TIME_BETWEEN_TRACK_SENDING seconds; map is
        // used only for its side effect.
        disposable = Observable.interval(1, BuildConfig.TIME_BETWEEN_TRACK_SENDING, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map {
                    getFromRoomAndSend(0)
                }
                .subscribe()
    }

    override fun stopRecordTrack() {
        if (disposable?.isDisposed == false)
            disposable?.dispose()

        // This send waits twenty seconds and is tied to no disposable, so it still fires after the
        // timer is cancelled.
        getFromRoomAndSend(20)

        LogUtils.logTextToSent("----- Api Sender Ends at ${df.format(Date(System.currentTimeMillis()))}")
    }

    override fun logoutSend(): Completable {
        if (disposable?.isDisposed == false)
            disposable?.dispose()

        LogUtils.logTextToSent("----- Api Sender Ends at ${df.format(Date(System.currentTimeMillis()))}")

        return finalSend()
    }

    override fun isWorking(): Boolean {
        return disposable?.isDisposed == false
    }

    /**
     * The upload runs as a side effect once the read succeeds, apart from the returned stream,
     * which still emits the points.
     */
    override fun saveLocalToApi(trackId: Int): Single<List<LocationData>> {
        return roomRepository.getLocationData(trackId)
                .doOnSuccess { saveToApi(it) }
                .doOnError { }
                .subscribeOn(Schedulers.io())
    }

    /**
     * The read starts after delay seconds and its result goes to saveToApi; the subscription is
     * not kept, so cancelling the timer does not stop a read already under way.
     */
    private fun getFromRoomAndSend(delay: Long) {
        roomRepository.getLocationData()
                .delaySubscription(delay, TimeUnit.SECONDS)
                .doOnSuccess { saveToApi(it) }
                .doOnError { }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    private fun finalSend(): Completable {
        return roomRepository.getLocationData()
                .delay(7, TimeUnit.SECONDS)
                .flatMapCompletable { sendDataBeforeLogout(it) }
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Builds parallel arrays indexed by point; for example, two points give arrays of length two
     * each, with ds holding one [lat, lon] pair per point.
     */
    private fun dataToDailyTrack(data: List<LocationData>): DailyTrackRequest {
        val trackIds = data.map { it.trackId }.toTypedArray<Int?>()

        val ds = data.map { arrayOf<Double?>(it.lat, it.lon) }.toTypedArray()

        val ls = data.map { it.time }.toTypedArray<Long?>()

        val integers = data.map { it.speed.toInt() }.toTypedArray<Int?>()

        val fs = data.map { it.accuracy }.toTypedArray<Float?>()

        val ss = data.map { it.pointType }.toTypedArray<String?>()

        return DailyTrackRequest(trackIds, ds, ls, integers, fs, ss)
    }

    private fun saveToApi(data: List<LocationData>) {
        LogUtils.logTextToSent("Sent this amount of items: ${data.size} time: ${df.format(Date(System.currentTimeMillis()))}")
        // The count is logged before this check, so empty reads still show in the log.
        if (data.isEmpty()) return

        apiRepository.api.sendDailyTrack(dataToDailyTrack(data))
                .subscribeOn(Schedulers.io())
                .subscribe(object : CompletableObserver {
                    override fun onComplete() {
                        // The sent points are cleared only after the server accepts the batch. On
                        // error they stay and are read again on a later tick.
                        roomRepository.deleteLocationData(data).subscribe()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    private fun sendDataBeforeLogout(data: List<LocationData>): Completable {
        LogUtils.logTextToSent("LogoutSent this amount of items: ${data.size} time: ${df.format(Date(System.currentTimeMillis()))}")

        // An empty store completes at once without a network call, so logout is not held up.
        if (data.isEmpty()) return Completable.create { it.onComplete() }

        return apiRepository.api.sendDailyTrack(dataToDailyTrack(data))
                .subscribeOn(Schedulers.io())
    }
}
