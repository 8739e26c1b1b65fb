package ru.zenlelix.topcontrol.data.models.task.answers

import ru.zenlelix.topcontrol.data.models.task.PolygonPointItem
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem

data class PolygonAnswer(
        override var value: List<PolygonPointItem>?,
        val validation: ValidationItem?
) : Answer<List<PolygonPointItem>?>(value) {
    override fun isValid(): Boolean {
        // Needs two or more points; a null value counts as no points.
        return (value?.size ?: 0) > 1
    }
}
