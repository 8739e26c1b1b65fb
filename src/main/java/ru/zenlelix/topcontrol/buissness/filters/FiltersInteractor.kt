package ru.zenlelix.topcontrol.buissness.filters

import io.reactivex.Completable
import io.reactivex.Single
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import javax.inject.Inject

class FiltersInteractor @Inject constructor() : IFiltersInteractor {
    @Inject
    lateinit var prefsRepository: PrefsRepository
    /**
     * Nothing is stored until the Completable is subscribed; the write runs inside create.
     */
    override fun saveFilters(filters: Pair<String, String>): Completable {
        return Completable.create {
            prefsRepository.setFilters(filters)
            it.onComplete()
        }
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
