/*
 * Creates GuideViewModel instances for Toothpick. createInstance builds the view model with its
 * no-argument constructor and fills its fields through GuideViewModel$$MemberInjector, using the
 * scope that getTargetScope returns unchanged.
 */
package ru.zenlelix.topcontrol.ui.guide

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `GuideViewModel$$Factory` : Factory<GuideViewModel> {
    private val memberInjector: MemberInjector<GuideViewModel> = `GuideViewModel$$MemberInjector`()
    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope): GuideViewModel {
        val targetScope = getTargetScope(scope)
        val userViewModel = GuideViewModel()
        memberInjector.inject(userViewModel, targetScope)
        return userViewModel
    }
}
