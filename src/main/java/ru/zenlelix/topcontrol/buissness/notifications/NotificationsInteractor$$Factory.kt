/*
 * Builds NotificationsInteractor objects for Toothpick. createInstance resolves the target scope
 * and calls the no-argument constructor. It then has the member injector fill the injected fields
 * from that scope before returning the object.
 */
package ru.zenlelix.topcontrol.buissness.notifications

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `NotificationsInteractor$$Factory` : Factory<NotificationsInteractor> {
  private val memberInjector: MemberInjector<NotificationsInteractor> = `NotificationsInteractor$$MemberInjector`()

  override fun createInstance(scope: Scope): NotificationsInteractor {
    val targetScope = getTargetScope(scope)
    val instance = NotificationsInteractor()
    memberInjector.inject(instance, targetScope)
    return instance
  }

  /**
   * Returns the caller's scope unchanged, so dependencies come from whatever scope asked for the
   * interactor.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags report no scope or singleton annotation on the interactor class.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
