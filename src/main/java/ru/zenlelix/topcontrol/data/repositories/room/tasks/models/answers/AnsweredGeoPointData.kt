/*
 * Holds one stored geo-point answer in mutable fields and turns it into a PolygonPointItem by
 * bundling its five identifying integers into a ComponentIdItem.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.PolygonPointItem

class AnsweredGeoPointData(
    var id: Int? = null,
    var executionId: Int = 0,
    var chainId: Int = 0,
    var answeredPosition: Int = 0,
    var questionId: Int = 0,
    var componentId: Int = 0,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var position: Int? = null,
    var startTime: Long? = 0,
    var endTime: Long? = 0
): Parseble<PolygonPointItem> {
    /**
     * Throws NullPointerException if id, latitude, longitude, position, startTime or endTime is
     * null; ComponentIdItem takes componentId, chainId, answeredPosition, questionId, executionId,
     * an order unlike the fields above.
     */
    override fun parse(): PolygonPointItem {
        return PolygonPointItem(
            id!!,
            ComponentIdItem(componentId, chainId, answeredPosition, questionId, executionId),
            latitude!!,
            longitude!!,
            position!!,
            startTime!!,
            endTime!!
        )
    }

    /**
     * Returns true without checking any field.
     */
    override fun isValid(): Boolean {
        return true
    }
}
