/*
 * Fills the injected prefsRepository field of a GuideInteractorImpl from the given Toothpick
 * scope; this must happen before any interactor method runs.
 */
package ru.zenlelix.topcontrol.buissness.guide

import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository

import toothpick.MemberInjector
import toothpick.Scope

class `GuideInteractorImpl$$MemberInjector` : MemberInjector<GuideInteractorImpl> {

    override fun inject(session: GuideInteractorImpl, scope: Scope) {
        session.prefsRepository = scope.getInstance(PrefsRepository::class.java)
    }
}
