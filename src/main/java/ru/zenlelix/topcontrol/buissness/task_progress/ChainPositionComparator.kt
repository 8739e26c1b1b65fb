/*
 * Orders items by ascending ChainData position. Any element that is not a ChainData makes the cast
 * throw ClassCastException.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ChainData

class ChainPositionComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ChainData).position, (o2 as ChainData).position)
    }
}
