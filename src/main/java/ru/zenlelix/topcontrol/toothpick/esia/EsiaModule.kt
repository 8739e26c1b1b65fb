/*
 * Toothpick module that resolves IEsiaInteractor to EsiaInteractor, created within the scope that
 * installs it.
 */
package ru.zenlelix.topcontrol.toothpick.esia

import ru.zenlelix.topcontrol.buissness.esia.EsiaInteractor
import ru.zenlelix.topcontrol.buissness.esia.IEsiaInteractor
import toothpick.config.Module

class EsiaModule : Module() {
	init {
		bind(IEsiaInteractor::class.java).to(EsiaInteractor::class.java).instancesInScope()
	}
}
