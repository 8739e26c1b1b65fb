/*
 * Creates SupportCreateIssueViewModel instances for Toothpick. createInstance builds one with the
 * no-argument constructor and lets the member injector fill its fields from the resolved scope.
 */
package ru.zenlelix.topcontrol.ui.support.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `SupportCreateIssueViewModel$$Factory` : Factory<SupportCreateIssueViewModel> {

    /**
     * Returns the given scope unchanged, matching the absent scope annotation reported below.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): SupportCreateIssueViewModel {
        val targetScope = getTargetScope(scope)
        val instance = SupportCreateIssueViewModel()
        memberInjector.inject(instance, targetScope)
        return instance
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    private var memberInjector: MemberInjector<SupportCreateIssueViewModel> =
        `SupportCreateIssueViewModel$$MemberInjector`()
}
