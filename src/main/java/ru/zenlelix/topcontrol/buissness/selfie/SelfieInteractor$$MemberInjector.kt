/*
 * Assigns the three lateinit repositories of a SelfieInteractor from the Toothpick scope; the
 * factory calls it right after construction, before any method runs.
 */
package ru.zenlelix.topcontrol.buissness.selfie

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository
import toothpick.MemberInjector
import toothpick.Scope

class `SelfieInteractor$$MemberInjector` : MemberInjector<SelfieInteractor> {
    /**
     * Each field gets whatever instance the scope returns for its class.
     */
    override fun inject(target: SelfieInteractor, scope: Scope) {
        target.apiRepository = scope.getInstance(ApiRepository::class.java)
        target.filesRepository = scope.getInstance(FilesRepository::class.java)
        target.locationRepository = scope.getInstance(LocationRepository::class.java)
    }
}
