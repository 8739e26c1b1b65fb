/*
 * Toothpick module binding IResponceInteractor to ResponceInteractor, with instances built inside
 * the scope that installs this module.
 */
package ru.zenlelix.topcontrol.toothpick.responce

import ru.zenlelix.topcontrol.buissness.responce.IResponceInteractor
import ru.zenlelix.topcontrol.buissness.responce.ResponceInteractor
import toothpick.config.Module

class ResponceModule : Module() {
    init {
        bind(IResponceInteractor::class.java)
            .to(ResponceInteractor::class.java)
            .instancesInScope()
    }
}
