/*
 * Predicate that is true only for non-null ids, usable as an (Int?) -> Boolean filter.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

object NotNullIdPredicate : (Int?) -> Boolean {
    override fun invoke(id: Int?): Boolean {
        return id != null
    }
}
