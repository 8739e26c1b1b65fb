/*
 * Injects a GuideViewModel. The BaseLifecycleViewModel injector fills inherited fields first, then
 * guideInteractor is looked up in the scope by the IGuideInteractor class, before the factory
 * returns the instance.
 */
package ru.zenlelix.topcontrol.ui.guide

import ru.zenlelix.topcontrol.buissness.guide.IGuideInteractor
import ru.zenlelix.topcontrol.ui.common.viewmodels.`BaseLifecycleViewModel$$MemberInjector`
import toothpick.MemberInjector
import toothpick.Scope

class `GuideViewModel$$MemberInjector` : MemberInjector<GuideViewModel> {
    private val superMemberInjector = `BaseLifecycleViewModel$$MemberInjector`()
    override fun inject(model: GuideViewModel, scope: Scope) {
        superMemberInjector.inject(model, scope)
        model.guideInteractor = scope.getInstance(IGuideInteractor::class.java)
    }
}
