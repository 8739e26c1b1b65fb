/*
 * Defines the isolated-data load action, whose body performs no work.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

internal fun TaskProgressViewModel.onLoadIsolatedDataAction() {

}
