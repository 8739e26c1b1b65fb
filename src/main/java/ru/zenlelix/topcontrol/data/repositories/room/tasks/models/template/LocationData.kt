/*
 * Immutable point on a track: coordinates, time, speed, accuracy and a point-type string, all
 * Java-serializable.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

import java.io.Serializable

data class LocationData(val id: Int, val trackId: Int, val lat: Double, val lon: Double,
                        val time: Long, val speed: Float, val accuracy: Float,
                        val pointType: String) : Serializable
