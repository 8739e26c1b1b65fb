/*
 * Builds TasksExecutedRootViewModel instances for Toothpick. createInstance constructs the view
 * model with its no-argument constructor, then has the member injector fill its fields from the
 * target scope.
 */
package ru.zenlelix.topcontrol.ui.tasks_executed_root.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `TasksExecutedRootViewModel$$Factory` : Factory<TasksExecutedRootViewModel> {

    private val memberInjector: MemberInjector<TasksExecutedRootViewModel>

    init {
        memberInjector = `TasksExecutedRootViewModel$$MemberInjector`()
    }

    override fun createInstance(scope: Scope): TasksExecutedRootViewModel {
        val targetScope = getTargetScope(scope)
        val viewModel = TasksExecutedRootViewModel()

        memberInjector.inject(viewModel, targetScope)
        return viewModel
    }

    /**
     * The target scope is the caller's scope unchanged, because both flags below return false and
     * the factory declares no scope or singleton annotation.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
