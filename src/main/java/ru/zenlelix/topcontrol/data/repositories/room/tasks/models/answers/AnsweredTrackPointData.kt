/*
 * Holds one stored GPS track sample in mutable fields and turns it into a TrackPointItem, bundling
 * its identifying integers into a ComponentIdItem.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.TrackPointItem

class AnsweredTrackPointData(
    var id: Int? = null,
    var executionId: Int = 0,
    var chainId: Int = 0,
    var answeredPosition: Int = 0,
    var questionId: Int = 0,
    var componentId: Int = 0,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var time: Long? = null,
    var speed: Float? = null,
    var accuracy: Float? = null,
    var isMatched: Boolean = false
): Parseble<TrackPointItem> {
    /**
     * Throws NullPointerException if id, latitude, longitude or time is null; speed and accuracy
     * stay nullable, and ComponentIdItem takes componentId, chainId, answeredPosition, questionId,
     * executionId in that order.
     */
    override fun parse(): TrackPointItem {
        return TrackPointItem(
            id!!,
            ComponentIdItem(componentId, chainId, answeredPosition, questionId, executionId),
            latitude!!,
            longitude!!,
            time!!,
            speed,
            accuracy,
            isMatched
        )
    }

    /**
     * Returns true without checking any field.
     */
    override fun isValid(): Boolean {
        return true
    }
}
