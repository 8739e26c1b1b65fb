/*
 * Picks a location implementation once, at construction, and forwards every call to it.
 * GMSLocationRepository is used when Play Services are available, otherwise HMSLocationRepository.
 */
package ru.zenlelix.topcontrol.data.repositories.location

import android.content.Context

import javax.inject.Inject

import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.utils.service.LocationUtils

@ApplicationScope
class LocationRepository @Inject constructor (context: Context): ILocationRepository {

    private val locationRepo: ILocationRepository = if  (LocationUtils.isGooglePlayServicesAvailable(context)){
        GMSLocationRepository(context)
    } else {
        HMSLocationRepository(context)
    }

    /**
     * Overrides keep the interface's default, so callers that omit interval get 10000.
     */
    override fun getLocation(interval: Long) = locationRepo.getLocation(interval)

    override fun getLastLocationParams() = locationRepo.getLastLocationParams()

    override fun getLastLocation() = locationRepo.getLastLocation()
}
