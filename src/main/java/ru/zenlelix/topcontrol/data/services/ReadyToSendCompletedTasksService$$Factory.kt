/*
 * Builds ReadyToSendCompletedTasksService instances for Toothpick. createInstance calls the
 * no-argument constructor, then fills injected fields through the member injector. It uses the
 * scope passed in, since neither scope annotation applies.
 */
package ru.zenlelix.topcontrol.data.services

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `ReadyToSendCompletedTasksService$$Factory` : Factory<ReadyToSendCompletedTasksService> {

    private val memberInjector: MemberInjector<ReadyToSendCompletedTasksService>

    init {
        memberInjector = `ReadyToSendCompletedTasksService$$MemberInjector`()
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

    override fun createInstance(scope: Scope): ReadyToSendCompletedTasksService {
        val scope_ = getTargetScope(scope)
        val readyToSendCompletedTasksService = ReadyToSendCompletedTasksService()
        // Injection must follow construction because the repository is a lateinit field, not a
        // constructor argument.
        memberInjector.inject(readyToSendCompletedTasksService, scope_)
        return readyToSendCompletedTasksService
    }

}
