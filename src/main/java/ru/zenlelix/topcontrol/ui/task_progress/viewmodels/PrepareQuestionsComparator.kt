/*
 * Sorts items by their QuestionItem position in ascending order.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

import java.util.Comparator

import ru.zenlelix.topcontrol.data.models.task.QuestionItem

class PrepareQuestionsComparator<T> : Comparator<T> {
    /**
     * Each element must be a QuestionItem, or the cast throws ClassCastException.
     */
    override fun compare(a: T, b: T) = compareValues((a as QuestionItem).position, (b as QuestionItem).position)
}
