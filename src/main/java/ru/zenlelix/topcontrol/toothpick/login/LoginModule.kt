/*
 * Toothpick module that resolves ILoginInteractor to LoginInteractor, created within the scope
 * that installs it.
 */
package ru.zenlelix.topcontrol.toothpick.login

import ru.zenlelix.topcontrol.buissness.login.ILoginInteractor
import ru.zenlelix.topcontrol.buissness.login.LoginInteractor
import toothpick.config.Module

class LoginModule : Module() {
	init {
		bind(ILoginInteractor::class.java).to(LoginInteractor::class.java).instancesInScope()
	}
}
