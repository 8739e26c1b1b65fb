/*
 * Maps any Boolean, true or false, to the execution id given at construction.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

import io.reactivex.functions.Function

internal class SendBackupsByExecutionFunction<T, R>(private val executionId: Int) : Function<Boolean, Int> {
    override fun apply(t: Boolean): Int {
        return executionId
    }

}
