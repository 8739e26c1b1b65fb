/*
 * Creates RejectionReasonInteractor instances for a toothpick scope. createInstance builds the
 * object with its no-argument constructor, then has the member injector fill its repository fields
 * from the same scope. The flags below report no scope annotation, so the caller's scope is used
 * as is and no single shared instance is kept.
 */
package ru.zenlelix.topcontrol.buissness.rejection_reason

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

/**
 * FACTORY
 * Scope based creation of RejectionReasonInteractor instances
 */
class `RejectionReasonInteractor$$Factory` : Factory<RejectionReasonInteractor> {

    private val memberInjector: MemberInjector<RejectionReasonInteractor> = `RejectionReasonInteractor$$MemberInjector`()

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    // INFO: Here RejectionReasonInteractor is created (!)
    override fun createInstance(scope: Scope?): RejectionReasonInteractor? {
        val targetScope = getTargetScope(scope)
        val rejectionReasonInteractor = RejectionReasonInteractor()
        // Injection must follow construction, because the interactor's lateinit repositories stay
        // unset until inject runs.
        memberInjector.inject(rejectionReasonInteractor, targetScope)
        return rejectionReasonInteractor
    }

}
