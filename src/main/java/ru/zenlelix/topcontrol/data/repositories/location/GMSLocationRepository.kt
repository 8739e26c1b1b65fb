/*
 * Wraps the fused location provider in RxJava types. getLocation streams updates until the
 * subscription is cancelled, getLastLocation yields the cached position or nothing, and
 * getLastLocationParams adds a fixed zoom to it. The missing-permission lint check is suppressed,
 * so location permission has to be granted before subscribing, or the provider raises a
 * SecurityException.
 */
package ru.zenlelix.topcontrol.data.repositories.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Positions from Google Play services' fused location provider. Updates arrive on the main looper,
 * so a subscription may start on any thread.
 */
@SuppressLint("MissingPermission")
class GMSLocationRepository(context: Context) : ILocationRepository {

    /**
     * Created once per repository and shared by every subscription and last-location call.
     */
    private val client = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Each subscription registers its own callback and request, so two subscribers mean two update
     * registrations. With LATEST, a slow consumer gets only the newest undelivered position.
     */
    override fun getLocation(interval: Long): Flowable<Location> = Flowable.create({ emitter ->
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // A result without a last location is skipped and does not end the stream.
                result.lastLocation?.let { emitter.onNext(it) }
            }
        }
        val request = LocationRequest.create()
            .setInterval(interval)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // If registration fails, the stream ends with the error. tryOnError does nothing once the
        // subscriber has cancelled.
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            .addOnFailureListener { emitter.tryOnError(it) }
        // Cancelling or disposing removes this subscription's own callback, so its updates stop
        // while other subscriptions keep theirs.
        emitter.setCancellable { client.removeLocationUpdates(callback) }
    }, BackpressureStrategy.LATEST)

    /**
     * The triple is latitude, longitude and zoom, for example (55.75, 37.62, 14.0). It completes
     * empty when no position is cached.
     */
    override fun getLastLocationParams(): Maybe<Triple<Double, Double, Double>> =
        getLastLocation().map { Triple(it.latitude, it.longitude, DEFAULT_ZOOM) }

    /**
     * A null cached position completes the Maybe empty instead of failing. Results that arrive
     * after disposal are dropped by the emitter.
     */
    override fun getLastLocation(): Maybe<Location> = Maybe.create { emitter ->
        client.lastLocation
            .addOnSuccessListener { location -> if (location != null) emitter.onSuccess(location) else emitter.onComplete() }
            .addOnFailureListener { emitter.tryOnError(it) }
    }

    companion object {
        /**
         * Zoom put into every last-location triple, also by HMSLocationRepository.
         */
        const val DEFAULT_ZOOM = 14.0
    }
}
