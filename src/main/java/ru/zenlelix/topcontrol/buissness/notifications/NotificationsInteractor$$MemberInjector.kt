/*
 * Sets NotificationsInteractor.apiRepository to the ApiRepository instance resolved from the given
 * scope; until this runs, the lateinit property is unset.
 */
package ru.zenlelix.topcontrol.buissness.notifications

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import toothpick.MemberInjector
import toothpick.Scope

class `NotificationsInteractor$$MemberInjector` : MemberInjector<NotificationsInteractor> {
  override fun inject(target: NotificationsInteractor, scope: Scope) {
    target.apiRepository = scope.getInstance(ApiRepository::class.java)
  }
}
