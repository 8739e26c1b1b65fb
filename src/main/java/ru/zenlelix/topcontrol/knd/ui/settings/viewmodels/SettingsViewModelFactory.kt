/*
 * Builds SettingsViewModel for a toothpick scope by constructing it and then running its member
 * injector, which fills base and interactor fields, in that same scope. Both annotation checks
 * return false, so no scoping or singleton caching is requested here.
 */
package ru.zenlelix.topcontrol.knd.ui.settings.viewmodels

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

public class `SettingsViewModel$$Factory` : Factory<SettingsViewModel> {
  private val memberInjector: MemberInjector<SettingsViewModel> = `SettingsViewModel$$MemberInjector`()

  override fun createInstance(scope: Scope): SettingsViewModel {
    var realScope = getTargetScope(scope)
    var instance = SettingsViewModel()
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
