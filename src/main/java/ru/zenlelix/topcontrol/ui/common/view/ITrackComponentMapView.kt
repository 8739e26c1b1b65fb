/*
 * Map contract for drawing a user's track: adding segments, following the latest point, and
 * clearing the track.
 */
package ru.zenlelix.topcontrol.ui.common.view

import ru.zenlelix.topcontrol.data.models.task.TrackPointItem

interface ITrackComponentMapView:IMapView {
    fun addNewSegment(trackItem: TrackPointItem)
    fun updateCameraAndMarker(trackItem: TrackPointItem)
    fun clearUserTrack()
}
