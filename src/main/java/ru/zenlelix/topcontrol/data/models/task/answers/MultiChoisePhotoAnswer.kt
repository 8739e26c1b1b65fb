/*
 * Stores a list of Int ids. isValid needs at least one id, treats a null list as empty and ignores
 * validation.
 */
package ru.zenlelix.topcontrol.data.models.task.answers

import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem

data class MultiChoisePhotoAnswer(override var value: ArrayList<Int>?,
                                  val validation: ValidationItem?) : Answer<ArrayList<Int>?>(value) {
    override fun isValid() = (value?.size ?: 0) > 0

}
