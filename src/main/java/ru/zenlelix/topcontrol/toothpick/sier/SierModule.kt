/*
 * Toothpick module binding ISierInteractor to SierInteractor, with instances built inside the
 * installing scope.
 */
package ru.zenlelix.topcontrol.toothpick.sier

import ru.zenlelix.topcontrol.buissness.sier.ISierInteractor
import ru.zenlelix.topcontrol.buissness.sier.SierInteractor
import toothpick.config.Module

class SierModule : Module() {
    init {
        bind(ISierInteractor::class.java)
            .to(SierInteractor::class.java)
            .instancesInScope()
    }
}
