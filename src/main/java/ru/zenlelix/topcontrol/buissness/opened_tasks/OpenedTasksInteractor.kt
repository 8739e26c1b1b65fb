package ru.zenlelix.topcontrol.buissness.opened_tasks

import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository

class OpenedTasksInteractor @Inject constructor() : IOpenedTasksInteractor {

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var prefsRepository: PrefsRepository

    override fun isDailyTrackRunning(): Boolean = prefsRepository.isDailyTrackWorking()

    /**
     * Stores a fixed fallback position with certainty 10.0.
     */
    override fun saveDefaultLocation() {
        // latitude, longitude, certainty
        val location = Triple(
                55.82,
                37.38,
                10.0)

        // The write is started without waiting; callers cannot tell when it has finished.
        prefsRepository
                .saveLocationCompletble(location)
                .subscribe()
    }

    /**
     * Reads the last known position on the io scheduler. Only first and second are kept, and
     * certainty is forced to 10.0, so (a, b, x) is stored as (a, b, 10.0).
     */
    override fun saveUserLocation() {
        locationRepository
                .getLastLocationParams()
                .subscribeOn(Schedulers.io())
                .subscribe { params -> prefsRepository.saveLocation(Triple(params.first, params.second, 10.0))
                }
    }

}
