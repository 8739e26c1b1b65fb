/*
 * An RxJava mapping function that returns the task list it receives, the same instance, without
 * copying or changing it.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import io.reactivex.functions.Function
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskDbItem

internal object TaskDbItemsIdentity : Function<List<TaskDbItem>, List<TaskDbItem>> {
    override fun apply(list: List<TaskDbItem>): List<TaskDbItem> {
        return list
    }


}
