/*
 * Toothpick module that makes IProfilePickPositionInteractor injections resolve to
 * ProfilePickPositionInteractor, with instances created inside the scope that installs the module.
 */
package ru.zenlelix.topcontrol.toothpick.profile_pick_position

import ru.zenlelix.topcontrol.buissness.profile_pick_position.IProfilePickPositionInteractor
import ru.zenlelix.topcontrol.buissness.profile_pick_position.ProfilePickPositionInteractor
import toothpick.config.Module

class ProfilePickPositionModule : Module() {
	init {
		bind(IProfilePickPositionInteractor::class.java).to(ProfilePickPositionInteractor::class.java).instancesInScope()
	}
}
