package ru.zenlelix.topcontrol.data.models.task.answers

import ru.zenlelix.topcontrol.data.models.task.TrackPointItem
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem

data class WriteTrack(override var value: List<TrackPointItem>?, val validation: ValidationItem?): Answer<List<TrackPointItem>>(value) {

    override fun isValid(): Boolean {
        // Needs at least two points, so a single point or no value fails.
        return (value?.size ?: 0) > 1
    }

    override fun toString(): String {
        return "WriteTrack(value=$value, validation=$validation)"
    }

}
