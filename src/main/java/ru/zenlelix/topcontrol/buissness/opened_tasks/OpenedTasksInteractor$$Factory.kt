/*
 * Builds OpenedTasksInteractor objects for Toothpick. The object is constructed first, and its
 * injected fields are then filled from the resolved scope. Its two lateinit repositories stay
 * unset until inject returns.
 */
package ru.zenlelix.topcontrol.buissness.opened_tasks

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `OpenedTasksInteractor$$Factory` : Factory<OpenedTasksInteractor> {
  private val memberInjector: MemberInjector<OpenedTasksInteractor> = `OpenedTasksInteractor$$MemberInjector`()

  override fun createInstance(scope: Scope): OpenedTasksInteractor {
    val targetScope = getTargetScope(scope)
    val instance = OpenedTasksInteractor()
    memberInjector.inject(instance, targetScope)
    return instance
  }

  /**
   * Keeps the caller's scope, so both repositories are looked up there.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags report that the interactor class carries no scope or singleton annotation.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
