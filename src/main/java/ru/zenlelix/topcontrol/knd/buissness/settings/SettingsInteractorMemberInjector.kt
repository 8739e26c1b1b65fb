/*
 * Fills SettingsInteractor's prefsRepository field by looking up a PrefsRepository instance in the
 * scope passed to inject.
 */
package ru.zenlelix.topcontrol.knd.buissness.settings

import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository

import toothpick.MemberInjector
import toothpick.Scope

public class `SettingsInteractor$$MemberInjector` : MemberInjector<SettingsInteractor> {
  override fun inject(target: SettingsInteractor, scope: Scope) {
    target.prefsRepository = scope.getInstance(PrefsRepository::class.java) as PrefsRepository
  }
}
