/*
 * Creates a TestsViewModel for Toothpick: it builds the object with no arguments, then hands it
 * and the unchanged scope to the member injector, which sets its fields. Both annotation checks
 * return false, so no scope or singleton annotation is reported for this type.
 */
package ru.zenlelix.topcontrol.ui.tests.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `TestsViewModel$$Factory` : Factory<TestsViewModel>{
    private val memberInjector: MemberInjector<TestsViewModel> = `TestsViewModel$$MemberInjector`()
    override fun createInstance(scope: Scope): TestsViewModel {
        val targetScope: Scope = getTargetScope(scope)
        val testsViewModel = TestsViewModel()
        memberInjector.inject(testsViewModel, targetScope)
        return testsViewModel
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
