package ru.zenlelix.topcontrol.data.models.task.answers

import ru.zenlelix.topcontrol.data.models.task.TrackPointItem
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem

data class TrackAnswer(override var value: List<TrackPointItem>?, val validation: ValidationItem?): Answer<List<TrackPointItem>>(value) {

    override fun isValid(): Boolean {
        // Needs at least two points, so a single point fails; a missing value fails too.
        return (value?.size ?: 0) > 1
    }

    override fun toString(): String {
        return "TrackAnswer(value=$value, validation=$validation)"
    }
}
