/*
 * Toothpick factory that builds TaskProgressViewModel with its no-argument constructor, then fills
 * its injected members from the given scope. The scope is used unchanged. Both annotation checks
 * return false, so instances are neither scope-bound nor singletons.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `TaskProgressViewModel$$Factory` : Factory<TaskProgressViewModel> {
  private val memberInjector: MemberInjector<TaskProgressViewModel> =
    `TaskProgressViewModel$$MemberInjector`()

  override fun createInstance(scope: Scope): TaskProgressViewModel {
    val instance: TaskProgressViewModel
    val targetScope = getTargetScope(scope)
    instance = TaskProgressViewModel()
    memberInjector.inject(instance, targetScope)
    return instance
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
