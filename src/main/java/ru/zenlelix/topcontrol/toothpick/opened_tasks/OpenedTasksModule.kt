/*
 * Toothpick module that makes IOpenedTasksInteractor injections resolve to OpenedTasksInteractor,
 * created inside the scope where the module is installed.
 */
package ru.zenlelix.topcontrol.toothpick.opened_tasks

import ru.zenlelix.topcontrol.buissness.opened_tasks.IOpenedTasksInteractor
import ru.zenlelix.topcontrol.buissness.opened_tasks.OpenedTasksInteractor
import toothpick.config.Module

class OpenedTasksModule : Module() {
	init {
		bind(IOpenedTasksInteractor::class.java).to(OpenedTasksInteractor::class.java).instancesInScope()
	}
}
