/*
 * Toothpick module binding ISupportInteractor to SupportInteractor, with instances built inside
 * the scope that installs this module.
 */
package ru.zenlelix.topcontrol.toothpick.support

import ru.zenlelix.topcontrol.buissness.support.ISupportInteractor
import ru.zenlelix.topcontrol.buissness.support.SupportInteractor
import toothpick.config.Module

class SupportModule : Module() {
    init {
        bind(ISupportInteractor::class.java)
            .to(SupportInteractor::class.java)
            .instancesInScope()
    }
}
