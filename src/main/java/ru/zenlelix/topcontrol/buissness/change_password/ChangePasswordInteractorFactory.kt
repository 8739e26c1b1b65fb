/*
 * Toothpick factory for ChangePasswordInteractor: createInstance calls the no-argument
 * constructor, then fills the injected fields through a member injector that is created once with
 * the factory and reused for every instance.
 */
package ru.zenlelix.topcontrol.buissness.change_password

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `ChangePasswordInteractor$$Factory`() :
    Factory<ChangePasswordInteractor> {

    private val memberInjector: MemberInjector<ChangePasswordInteractor>

    init {
        memberInjector = `ChangePasswordInteractor$$MemberInjector`()
    }

    override fun createInstance(scope: Scope): ChangePasswordInteractor {
        val targetScope = getTargetScope(scope)
        val interactor = ChangePasswordInteractor()
        memberInjector.inject(interactor, targetScope)
        return interactor
    }

    /**
     * Returning the given scope means the interactor resolves its dependencies from whichever
     * scope requested it.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * With both flags false, this factory does not tie the interactor to any scope or make it a
     * singleton.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
