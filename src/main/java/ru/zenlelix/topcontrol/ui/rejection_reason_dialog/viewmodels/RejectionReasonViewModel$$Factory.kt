/*
 * Toothpick factory that creates RejectionReasonViewModel with its no-argument constructor and
 * then fills its injected fields from the requesting scope. It declares no scope annotation, so an
 * instance is built in whatever scope asks for it and is not kept as a singleton.
 */
package ru.zenlelix.topcontrol.ui.rejection_reason_dialog.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `RejectionReasonViewModel$$Factory` : Factory<RejectionReasonViewModel> {
    private val memberInjector: MemberInjector<RejectionReasonViewModel> = `RejectionReasonViewModel$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Injection runs after construction, so injected fields are not yet set while the constructor
     * and init blocks run.
     */
    override fun createInstance(scope: Scope): RejectionReasonViewModel {
        val targetScope = getTargetScope(scope)
        val rejectionReasonViewModel = RejectionReasonViewModel()
        memberInjector.inject(rejectionReasonViewModel, targetScope)
        return rejectionReasonViewModel
    }
}
