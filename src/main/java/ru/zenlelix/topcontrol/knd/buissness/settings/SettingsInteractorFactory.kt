/*
 * Builds SettingsInteractor for a toothpick scope by calling the no-argument constructor and then
 * filling its injected fields from that same scope. Both annotation checks return false, so this
 * factory asks for no scoping or singleton caching itself.
 */
package ru.zenlelix.topcontrol.knd.buissness.settings

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

public class `SettingsInteractor$$Factory` : Factory<SettingsInteractor> {
  private val memberInjector: MemberInjector<SettingsInteractor> = `SettingsInteractor$$MemberInjector`()

  override fun createInstance(scope: Scope): SettingsInteractor {
    var realScope = getTargetScope(scope)
    var instance = SettingsInteractor()
    // Injection must follow construction, because prefsRepository is lateinit rather than a
    // constructor parameter.
    memberInjector.inject(instance, realScope)
    return instance
  }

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
