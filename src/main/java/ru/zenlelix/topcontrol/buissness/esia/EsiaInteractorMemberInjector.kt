/*
 * Sets EsiaInteractor's lateinit prefsRepository from the scope, which must happen before
 * saveLoginData is subscribed or the field read throws.
 */
package ru.zenlelix.topcontrol.buissness.esia

import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository

import toothpick.MemberInjector
import toothpick.Scope

class `EsiaInteractor$$MemberInjector` :
    MemberInjector<EsiaInteractor> {

    override fun inject(target: EsiaInteractor, scope: Scope) {
        target.prefsRepository = scope.getInstance(PrefsRepository::class.java)
    }
}
