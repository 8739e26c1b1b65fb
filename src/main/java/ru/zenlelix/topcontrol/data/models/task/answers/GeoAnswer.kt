/*
 * Wraps a CheckInAnswer as a geo answer. Any non-null check-in is valid, and the stored validation
 * is not consulted.
 */
package ru.zenlelix.topcontrol.data.models.task.answers

import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.CheckInAnswer

data class GeoAnswer(
        override var value: CheckInAnswer?,
        val validation: ValidationItem?
) : Answer<CheckInAnswer?>(value) {
    override fun isValid(): Boolean {
        return value != null
    }
}
