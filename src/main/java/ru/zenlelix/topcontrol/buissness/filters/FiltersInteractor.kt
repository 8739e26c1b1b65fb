package ru.zenlelix.topcontrol.buissness.filters

import io.reactivex.Completable
import io.reactivex.Single
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import javax.inject.Inject

class FiltersInteractor @Inject constructor() : IFiltersInteractor {
    @Inject
    lateinit var prefsRepository: PrefsRepository
    /**
     * Stored at once, in the order of the calls: writes run on the IO threads could land out of
     * order and keep the older choice (a new sort type after its order reset).
     */
    override fun saveFilters(filters: Pair<String, String>): Completable {
        prefsRepository.setFilters(filters)
        return Completable.complete()
    }

    /**
     * Preferences are read at subscription time, not when getFilters is called.
     */
    override fun getFilters(): Single<Pair<String, String>> {
        return Single.create {
            it.onSuccess(prefsRepository.getFilters())
        }
    }
}
