/*
 * Toothpick module that resolves IFiltersInteractor to FiltersInteractor, created inside the scope
 * where the module is installed.
 */
package ru.zenlelix.topcontrol.toothpick.filters

import ru.zenlelix.topcontrol.buissness.filters.FiltersInteractor
import ru.zenlelix.topcontrol.buissness.filters.IFiltersInteractor
import toothpick.config.Module

class FiltersModule : Module() {
	init {
		bind(IFiltersInteractor::class.java).to(FiltersInteractor::class.java).instancesInScope()
	}
}
