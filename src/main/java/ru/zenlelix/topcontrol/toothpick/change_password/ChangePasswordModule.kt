/*
 * Toothpick module that makes requests for IChangePasswordInteractor resolve to
 * ChangePasswordInteractor.
 */
package ru.zenlelix.topcontrol.toothpick.change_password

import ru.zenlelix.topcontrol.buissness.change_password.ChangePasswordInteractor
import ru.zenlelix.topcontrol.buissness.change_password.IChangePasswordInteractor
import toothpick.config.Module

class ChangePasswordModule : Module() {
	init {
		// instancesInScope makes the implementation get created within whichever scope installs
		// this module.
		bind(IChangePasswordInteractor::class.java).to(ChangePasswordInteractor::class.java).instancesInScope()
	}
}
