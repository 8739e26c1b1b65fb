/*
 * Toothpick factory that builds TestsInteractor with its no-argument constructor, then fills its
 * fields through TestsInteractor$$MemberInjector. It reports no scope or singleton annotation and
 * resolves in the scope passed in.
 */
package ru.zenlelix.topcontrol.buissness.tests

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `TestsInteractor$$Factory` : Factory<TestsInteractor> {
    private val memberInjector: MemberInjector<TestsInteractor> = `TestsInteractor$$MemberInjector`()

    override fun createInstance(scope: Scope): TestsInteractor {
        var local_scope = scope
        local_scope = getTargetScope(local_scope)
        var testsInteractor = TestsInteractor()
        val memberInjector = memberInjector
        // Injection must finish before returning, because TestsInteractor's lateinit repository
        // fields throw if read unassigned.
        memberInjector.inject(testsInteractor, local_scope)
        return testsInteractor
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
