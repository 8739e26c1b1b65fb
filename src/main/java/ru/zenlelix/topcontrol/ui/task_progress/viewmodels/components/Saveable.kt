/*
 * Declares a single save action for components that persist their state.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

interface Saveable {
    fun save()
}
