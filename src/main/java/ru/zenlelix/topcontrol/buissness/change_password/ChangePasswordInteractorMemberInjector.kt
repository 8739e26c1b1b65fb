/*
 * Fills both lateinit fields of ChangePasswordInteractor from the given scope, and until this
 * runs, reading either field throws UninitializedPropertyAccessException.
 */
package ru.zenlelix.topcontrol.buissness.change_password

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository

import toothpick.MemberInjector
import toothpick.Scope

class `ChangePasswordInteractor$$MemberInjector` :
    MemberInjector<ChangePasswordInteractor> {

    override fun inject(
        target: ChangePasswordInteractor,
        scope: Scope
    ) {
        target.apiRepository = scope.getInstance(ApiRepository::class.java)
        target.prefsRepository = scope.getInstance(PrefsRepository::class.java)
    }
}
