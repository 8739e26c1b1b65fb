/*
 * Toothpick module that makes IFullscreenCheckinInteractor injections resolve to
 * FullscreenCheckinInteractor, with instances created inside the scope that installs the module.
 */
package ru.zenlelix.topcontrol.toothpick.fullscreen_checkin

import ru.zenlelix.topcontrol.buissness.fullscreen_checkin.FullscreenCheckinInteractor
import ru.zenlelix.topcontrol.buissness.fullscreen_checkin.IFullscreenCheckinInteractor
import toothpick.config.Module

class FullscreenCheckinModule : Module() {
    init {
        bind(IFullscreenCheckinInteractor::class.java).to(FullscreenCheckinInteractor::class.java).instancesInScope()
    }
}
