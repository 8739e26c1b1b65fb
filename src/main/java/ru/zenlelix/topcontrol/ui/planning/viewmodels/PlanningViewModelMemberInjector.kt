/*
 * Toothpick member injector for PlanningViewModel: it runs the base-class injector on the same
 * target and scope, then sets interactor from the scope's IPlanningInteractor binding.
 */
package ru.zenlelix.topcontrol.ui.planning.viewmodels

import ru.zenlelix.topcontrol.buissness.planning.IPlanningInteractor
import ru.zenlelix.topcontrol.ui.common.viewmodels.`BaseLifecycleViewModel$$MemberInjector`
import toothpick.MemberInjector
import toothpick.Scope

class `PlanningViewModel$$MemberInjector` : MemberInjector<PlanningViewModel> {
    private val superMemberInjector = `BaseLifecycleViewModel$$MemberInjector`()

    // interactor is protected; the JVM allows access from the same package
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun inject(target: PlanningViewModel, scope: Scope) {
        // The parent's injected members are filled first, before this class's own field.
        superMemberInjector.inject(target, scope)
        target.interactor = scope.getInstance(IPlanningInteractor::class.java)
    }

}
