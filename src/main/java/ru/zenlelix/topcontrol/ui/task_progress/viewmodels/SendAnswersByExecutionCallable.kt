/*
 * A Callable that returns the execution id given at construction on every call.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

import java.util.concurrent.Callable

internal class SendAnswersByExecutionCallable<V>(private val executionId: Int) : Callable<Int> {
    override fun call(): Int {
        return executionId
    }

}
