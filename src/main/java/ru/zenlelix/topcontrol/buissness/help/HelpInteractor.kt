/*
 * Switches the in-app guide on or off, saves the result, and exposes the stored guide state as
 * LiveData from the preferences store.
 */
package ru.zenlelix.topcontrol.buissness.help

import androidx.lifecycle.LiveData
import javax.inject.Inject
import ru.zenlelix.topcontrol.data.models.guide.GuideManager
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository

class HelpInteractor @Inject constructor() : IHelpInteractor {

    @Inject
    lateinit var prefsRepository: PrefsRepository

    /**
     * Changes the passed manager in place, then saves it synchronously on the caller's thread.
     */
    override fun changeGuideState(guideManager: GuideManager, isEnabled: Boolean) {
        guideManager.alwaysArise = isEnabled
        when {
            isEnabled -> guideManager.createAllCases()
            else -> guideManager.clearVisibleCases()
        }
        prefsRepository.saveGuideState(guideManager)
    }

    override fun getGuideState(): LiveData<GuideManager> {
        return prefsRepository.getGuideState()
    }
}
