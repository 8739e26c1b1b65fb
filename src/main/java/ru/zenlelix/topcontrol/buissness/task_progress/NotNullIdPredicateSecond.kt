/*
 * Performs the same non-null id check as NotNullIdPredicate, as a separate function object.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

object NotNullIdPredicateSecond : (Int?) -> Boolean {
    override fun invoke(id: Int?): Boolean {
        return id != null
    }
}
