/*
 * Sets the location repository field of a ProfilePickPositionInteractor from the given Toothpick
 * scope; getLastLocation cannot be used before this runs.
 */
package ru.zenlelix.topcontrol.buissness.profile_pick_position

import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository

import toothpick.MemberInjector
import toothpick.Scope

class `ProfilePickPositionInteractor$$MemberInjector` : MemberInjector<ProfilePickPositionInteractor> {

    override fun inject(provider: ProfilePickPositionInteractor, scope: Scope) {
        provider.locaRepo = scope.getInstance(LocationRepository::class.java)
    }
}
