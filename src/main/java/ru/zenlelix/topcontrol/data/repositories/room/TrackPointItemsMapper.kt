/*
 * An RxJava mapper that converts each stored track point into a TrackPointItem via parse(),
 * keeping the order; an empty list gives an empty list.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import io.reactivex.functions.Function
import ru.zenlelix.topcontrol.data.models.task.TrackPointItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredTrackPointData

internal object TrackPointItemsMapper :
    Function<List<AnsweredTrackPointData>, List<TrackPointItem>> {
    override fun apply(list: List<AnsweredTrackPointData>) = list.map { it.parse() }
}
