/*
 * Sets FiltersInteractor's lateinit prefsRepository to the PrefsRepository that the given scope
 * supplies; this must happen before either filters method runs.
 */
package ru.zenlelix.topcontrol.buissness.filters

import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import toothpick.MemberInjector
import toothpick.Scope

class `FiltersInteractor$$MemberInjector` : MemberInjector<FiltersInteractor> {
    override fun inject(interactor: FiltersInteractor, scope: Scope) {
        interactor.prefsRepository = scope.getInstance(PrefsRepository::class.java)
    }
}
