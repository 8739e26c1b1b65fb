/*
 * Returns the incoming list of pairs unchanged, as the same list instance.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

import io.reactivex.functions.Function

internal object SendCompletedExecutionsAnswersFunction : Function<List<Pair<Int, Int>>, List<Pair<Int, Int>>> {
    override fun apply(t: List<Pair<Int, Int>>): List<Pair<Int, Int>> {
        return t
    }

}
