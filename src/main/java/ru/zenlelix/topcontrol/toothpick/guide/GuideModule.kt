/*
 * Toothpick module that resolves IGuideInteractor to GuideInteractorImpl, created inside the scope
 * where the module is installed.
 */
package ru.zenlelix.topcontrol.toothpick.guide

import ru.zenlelix.topcontrol.buissness.guide.GuideInteractorImpl
import ru.zenlelix.topcontrol.buissness.guide.IGuideInteractor
import toothpick.config.Module

class GuideModule : Module() {
	init {
		bind(IGuideInteractor::class.java).to(GuideInteractorImpl::class.java).instancesInScope()
	}
}
