/*
 * Toothpick module that resolves IMainInteractor to MainInteractor, created within the scope that
 * installs it.
 */
package ru.zenlelix.topcontrol.toothpick.main

import ru.zenlelix.topcontrol.buissness.main.IMainInteractor
import ru.zenlelix.topcontrol.buissness.main.MainInteractor
import toothpick.config.Module

class MainModule : Module() {
	init {
		bind(IMainInteractor::class.java).to(MainInteractor::class.java).instancesInScope()
	}
}
