/*
 * Toothpick module binding ISplashInteractor to SplashInteractor, with instances built inside the
 * installing scope.
 */
package ru.zenlelix.topcontrol.toothpick.splash

import ru.zenlelix.topcontrol.buissness.splash.ISplashInteractor
import ru.zenlelix.topcontrol.buissness.splash.SplashInteractor
import toothpick.config.Module

class SplashModule : Module() {
    init {
        bind(ISplashInteractor::class.java)
            .to(SplashInteractor::class.java)
            .instancesInScope()
    }
}
