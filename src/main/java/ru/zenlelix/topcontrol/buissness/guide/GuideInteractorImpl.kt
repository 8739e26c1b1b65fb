/*
 * Exposes guide state from the preferences store: saving as a deferred Completable, reading as the
 * store's own LiveData so callers see later changes.
 */
package ru.zenlelix.topcontrol.buissness.guide

import androidx.lifecycle.LiveData
import io.reactivex.Completable
import javax.inject.Inject
import ru.zenlelix.topcontrol.data.models.guide.GuideManager
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository

class GuideInteractorImpl @Inject constructor() : IGuideInteractor {

    @Inject
    lateinit var prefsRepository: PrefsRepository

    override fun saveGuideState(guideManager: GuideManager): Completable {
        // Nothing is written until subscription; if the save throws, Completable.create delivers
        // the error through onError.
        return Completable.create {
            prefsRepository.saveGuideState(guideManager)
            it.onComplete()
        }
    }

    override fun getGuideState(): LiveData<GuideManager> {
        return prefsRepository.getGuideState()
    }
}
