/*
 * Creates a SupportViewIssueViewModel in the caller's own scope and fills its fields through
 * SupportViewIssueViewModel$$MemberInjector. The backquoted name gives it the same
 * ClassName$$Factory form as the other factories.
 */
package ru.zenlelix.topcontrol.ui.support.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `SupportViewIssueViewModel$$Factory` : Factory<SupportViewIssueViewModel> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): SupportViewIssueViewModel {
        val targetScope = getTargetScope(scope)
        val instance = SupportViewIssueViewModel()
        // Injected before it is returned, so a caller never sees the interactor unset.
        memberInjector.inject(instance, targetScope)
        return instance
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * One injector per factory, reused for every instance it creates.
     */
    private var memberInjector: MemberInjector<SupportViewIssueViewModel> =
        `SupportViewIssueViewModel$$MemberInjector`()
}
