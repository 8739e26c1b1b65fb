/*
 * Extracts a task item's markerId, so it can be used as a mapping or grouping function.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskDbItem

internal object MarkerIdSelector : (TaskDbItem) -> Int {
    override fun invoke(item: TaskDbItem): Int {
        return item.markerId
    }
}
