package ru.zenlelix.topcontrol.data.models.task.answers

import ru.zenlelix.topcontrol.data.models.task.PolygonPointItem
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem

data class PolygonAnswer(
        override var value: List<PolygonPointItem>?,
        val validation: ValidationItem?
) : Answer<List<PolygonPointItem>?>(value) {
    override fun isValid(): Boolean {
        // Needs two or more points; value must be non-null here or this throws.
        return value!!.size > 1
    }
}
