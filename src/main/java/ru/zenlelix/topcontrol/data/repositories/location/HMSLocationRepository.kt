/*
 * Provides the same RxJava contract as GMSLocationRepository over Huawei's fused provider: a
 * stream of updates until cancel, the cached position or nothing, and that position with a zoom.
 * It reuses GMSLocationRepository.DEFAULT_ZOOM, so changing that constant affects both providers.
 * The missing-permission lint check is suppressed here too, so permission has to be granted before
 * subscribing.
 */
package ru.zenlelix.topcontrol.data.repositories.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper

import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Positions from Huawei's location kit, for devices without Google Play services. Updates arrive
 * on the main looper, so a subscription may start on any thread.
 */
@SuppressLint("MissingPermission")
class HMSLocationRepository(context: Context) : ILocationRepository {

    /**
     * One client per repository, shared by all subscriptions.
     */
    private val client = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Each subscription gets its own callback and registration, and LATEST keeps only the newest
     * undelivered position for a slow consumer.
     */
    override fun getLocation(interval: Long): Flowable<Location> = Flowable.create({ emitter ->
        val callback = object : LocationCallback() {
            // This provider's callback takes a nullable result, so both the result and its last
            // location are checked before emitting.
            override fun onLocationResult(result: LocationResult?) {
                result?.lastLocation?.let { emitter.onNext(it) }
            }
        }
        val request = LocationRequest.create()
            .setInterval(interval)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // If registration fails, the stream ends with the error. tryOnError ignores the error once
        // the subscriber has cancelled.
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            .addOnFailureListener { emitter.tryOnError(it) }
        // Disposing removes exactly this subscription's callback.
        emitter.setCancellable { client.removeLocationUpdates(callback) }
    }, BackpressureStrategy.LATEST)

    /**
     * The triple is latitude, longitude and zoom. It stays empty when no position is cached.
     */
    override fun getLastLocationParams(): Maybe<Triple<Double, Double, Double>> =
        getLastLocation().map { Triple(it.latitude, it.longitude, GMSLocationRepository.DEFAULT_ZOOM) }

    /**
     * A null cached position completes empty instead of erroring.
     */
    override fun getLastLocation(): Maybe<Location> = Maybe.create { emitter ->
        client.lastLocation
            .addOnSuccessListener { location -> if (location != null) emitter.onSuccess(location) else emitter.onComplete() }
            .addOnFailureListener { emitter.tryOnError(it) }
    }
}
