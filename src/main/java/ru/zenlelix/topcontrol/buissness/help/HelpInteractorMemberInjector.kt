/*
 * Sets the prefsRepository field of a HelpInteractor from the given Toothpick scope before the
 * interactor is used.
 */
package ru.zenlelix.topcontrol.buissness.help

import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository

import toothpick.MemberInjector
import toothpick.Scope

class `HelpInteractor$$MemberInjector` : MemberInjector<HelpInteractor> {

    override fun inject(session: HelpInteractor, scope: Scope) {
       session.prefsRepository = scope.getInstance(PrefsRepository::class.java)
    }
}
