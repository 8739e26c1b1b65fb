/*
 * Fetches the active execution's chains and passes them to prepareChains.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

internal fun TaskProgressViewModel.onLoadDataAction() {
  checkValidExecution()
  subAlways(interactor.getChainsSingle(activeExecutionId!!)){
    prepareChains(it)
  }
}
