/*
 * Toothpick module that resolves IPlanningInteractor to PlanningInteractor, with instances created
 * inside the scope where the module is installed.
 */
package ru.zenlelix.topcontrol.toothpick.planning

import ru.zenlelix.topcontrol.buissness.planning.IPlanningInteractor
import ru.zenlelix.topcontrol.buissness.planning.PlanningInteractor
import toothpick.config.Module

class PlanningModule : Module() {
    init {
        bind(IPlanningInteractor::class.java).to(PlanningInteractor::class.java).instancesInScope()
    }
}
