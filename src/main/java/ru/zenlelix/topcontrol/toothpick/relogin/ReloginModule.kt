/*
 * Toothpick module binding IReloginInteractor to ReloginInteractor, with instances built inside
 * the scope that installs this module.
 */
package ru.zenlelix.topcontrol.toothpick.relogin

import ru.zenlelix.topcontrol.buissness.relogin.IReloginInteractor
import ru.zenlelix.topcontrol.buissness.relogin.ReloginInteractor
import toothpick.config.Module

class ReloginModule : Module() {
    init {
        bind(IReloginInteractor::class.java)
            .to(ReloginInteractor::class.java)
            .instancesInScope()
    }
}
