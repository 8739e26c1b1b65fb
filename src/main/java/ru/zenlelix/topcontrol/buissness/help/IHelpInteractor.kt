/*
 * Contract to read guide state as LiveData and to switch the guide on or off.
 */
package ru.zenlelix.topcontrol.buissness.help

import androidx.lifecycle.LiveData
import ru.zenlelix.topcontrol.data.models.guide.GuideManager

interface IHelpInteractor {

    fun getGuideState(): LiveData<GuideManager>

    fun changeGuideState(guideManager: GuideManager, isEnabled: Boolean)
}
