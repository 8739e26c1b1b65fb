/*
 * Toothpick module binding ISelfieInteractor to SelfieInteractor, with instances built inside the
 * installing scope.
 */
package ru.zenlelix.topcontrol.toothpick.selfie

import ru.zenlelix.topcontrol.buissness.selfie.ISelfieInteractor
import ru.zenlelix.topcontrol.buissness.selfie.SelfieInteractor
import toothpick.config.Module

class SelfieModule : Module() {
    init {
        bind(ISelfieInteractor::class.java)
            .to(SelfieInteractor::class.java)
            .instancesInScope()
    }
}
