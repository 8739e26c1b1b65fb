/*
 * Toothpick module that resolves IProfileInteractor to ProfileInteractor, created inside the scope
 * where the module is installed.
 */
package ru.zenlelix.topcontrol.toothpick.profile

import ru.zenlelix.topcontrol.buissness.profile.IProfileInteractor
import ru.zenlelix.topcontrol.buissness.profile.ProfileInteractor
import toothpick.config.Module

class ProfileModule : Module() {
	init {
		bind(IProfileInteractor::class.java).to(ProfileInteractor::class.java).instancesInScope()
	}
}
