/*
 * Holds a check-in location answer (manual flag, coordinates and radius) and hands it on as the
 * local CheckInAnswer or as an osmdroid GeoPoint.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import org.osmdroid.util.GeoPoint

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.CheckInAnswer

class ServerCheckInAnswer(
    private val isManual: Boolean,
    val latitude: Double?,
    val longitude: Double?,
    val radius: Float?
) : Parseble<CheckInAnswer> {
  /**
   * Both coordinates must be set or this throws, whereas parse passes nulls through.
   */
  fun getLatLng(): GeoPoint {
    return GeoPoint(latitude!!, longitude!!)
  }

  override fun parse(): CheckInAnswer {
    return CheckInAnswer(isManual, latitude, longitude, radius)
  }

  override fun isValid(): Boolean {
    return true
  }
}
