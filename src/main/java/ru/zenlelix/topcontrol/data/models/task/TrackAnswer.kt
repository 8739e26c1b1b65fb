/*
 * Wraps a nullable list of track points as one answer.
 */
package ru.zenlelix.topcontrol.data.models.task

data class TrackAnswer (
    var track: List<TrackPointItem>?
)
