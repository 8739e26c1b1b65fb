/*
 * Fills the four injected repository fields of a ProfileInteractor by looking up each type in the
 * given Toothpick scope.
 */
package ru.zenlelix.topcontrol.buissness.profile

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository

import toothpick.MemberInjector
import toothpick.Scope

class `ProfileInteractor$$MemberInjector` : MemberInjector<ProfileInteractor> {

    /**
     * This must run before any interactor method is used, since each method reads one of these
     * lateinit fields and throws UninitializedPropertyAccessException if it is unset.
     */
    override fun inject(profileInteractor: ProfileInteractor, scope: Scope) {
        profileInteractor.apiRepository = scope.getInstance(ApiRepository::class.java)
        profileInteractor.filesRepository = scope.getInstance(FilesRepository::class.java)
        profileInteractor.prefsRepository = scope.getInstance(PrefsRepository::class.java)
        profileInteractor.roomRepository = scope.getInstance(RoomRepository::class.java)
    }
}
