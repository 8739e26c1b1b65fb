/*
 * Builds TaskProgressInteractor instances for a Toothpick scope. Reporting no scope annotations
 * keeps creation in whatever scope is passed in.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `TaskProgressInteractor$$Factory` : Factory<TaskProgressInteractor> {

  private val memberInjector : MemberInjector<TaskProgressInteractor>
    = `TaskProgressInteractor$$MemberInjector`()

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }


  /**
   * Construction comes first and member injection second, so every lateinit dependency is set
   * before the instance is returned.
   */
  override fun createInstance(scope: Scope): TaskProgressInteractor {
    val targetScope = getTargetScope(scope)
    val taskProgressInteractor = TaskProgressInteractor()
    memberInjector.inject(taskProgressInteractor, targetScope)
    return taskProgressInteractor
  }

}
