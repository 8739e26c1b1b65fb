/*
 * Fills both injected fields of OpenedTasksInteractor from the given scope, prefsRepository first
 * and then locationRepository. Any method using either field needs this to have run beforehand.
 */
package ru.zenlelix.topcontrol.buissness.opened_tasks

import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import toothpick.MemberInjector
import toothpick.Scope

class `OpenedTasksInteractor$$MemberInjector` : MemberInjector<OpenedTasksInteractor> {
  override fun inject(target: OpenedTasksInteractor, scope: Scope) {
    target.prefsRepository = scope.getInstance(PrefsRepository::class.java)
    target.locationRepository = scope.getInstance(LocationRepository::class.java)
  }
}
