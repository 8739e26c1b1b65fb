/*
 * Holds a list of Int ids as a gallery answer. It is valid once it has one id, and null counts as
 * none.
 */
package ru.zenlelix.topcontrol.data.models.task.answers

import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem

data class GalleryAnswer(
        override var value: ArrayList<Int>?,
        val validation: ValidationItem?
) : Answer<ArrayList<Int>?>(value) {
    override fun isValid() = (value?.size ?: 0) > 0
}
