/*
 * Checks the execution first, then subscribes with subAlways to the chains of the active
 * execution.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

internal class RefreshChainsAndCheckValidExLambda(val model: TaskProgressViewModel)
    : Function0<Unit> {
    override fun invoke() {
        model.checkValidExecution()
        // The !! throws a NullPointerException when activeExecutionId is null, after
        // checkValidExecution has already run.
        model.subAlways(model.interactor.getChainsSingle(model.activeExecutionId!!), RefreshChainsAndCheckValidExInnerLambda(this))
    }
}
