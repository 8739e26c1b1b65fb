/*
 * Holds a list of Int ids as an audio answer. It counts as complete when the list is non-empty and
 * both duration bounds pass ValidationUtils.validateNumber.
 */
package ru.zenlelix.topcontrol.data.models.task.answers

import ru.zenlelix.topcontrol.data.models.task.ValidationUtils
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem

//ArrayList<Int> = список идентификаторов
class AudioAnswer(
        value: ArrayList<Int>?,
        var serverId: Int? = null,
        val validation: ValidationItem?,
        var maxDuration: Int?,
        var minDuration: Int?
) :
        Answer<ArrayList<Int>?>(value) {
    override var value = value

    override fun isValid(): Boolean {
        // The checks short-circuit, so a null or empty list returns false before any duration
        // check runs.
        return value != null && value!!.size > 0 && ValidationUtils.validateNumber(minDuration, validation, true) && ValidationUtils.validateNumber(maxDuration, validation, true)
    }
}
