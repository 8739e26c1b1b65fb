/*
 * Toothpick module that resolves IHelpInteractor to HelpInteractor, created within the scope that
 * installs it.
 */
package ru.zenlelix.topcontrol.toothpick.help

import ru.zenlelix.topcontrol.buissness.help.HelpInteractor
import ru.zenlelix.topcontrol.buissness.help.IHelpInteractor
import toothpick.config.Module

class HelpModule : Module() {
	init {
		bind(IHelpInteractor::class.java).to(HelpInteractor::class.java).instancesInScope()
	}
}
