/*
 * Builds FullscreenCheckinViewModel instances for Toothpick: it calls the no-argument constructor,
 * then hands the new object to the member injector, which fills its fields from the unchanged
 * scope it was given.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `FullscreenCheckinViewModel$$Factory` : Factory<FullscreenCheckinViewModel> {

    private var memberInjector: MemberInjector<FullscreenCheckinViewModel> = `FullscreenCheckinViewModel$$MemberInjector`()

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope): FullscreenCheckinViewModel {
        val targetScope = getTargetScope(scope)
        // Injection runs only after construction, so injected fields are still unset inside the
        // constructor and init blocks.
        return FullscreenCheckinViewModel().also {
            memberInjector.inject(it, targetScope)
        }
    }
}
