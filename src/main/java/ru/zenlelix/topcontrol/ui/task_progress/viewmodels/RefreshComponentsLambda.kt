/*
 * A single shared no-argument callback whose invoke runs no statements.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

internal object RefreshComponentsLambda : Function0<Unit> {
    override fun invoke() {
    }

}
