/*
 * Contract for storing guide state asynchronously and observing it through LiveData.
 */
package ru.zenlelix.topcontrol.buissness.guide

import androidx.lifecycle.LiveData
import io.reactivex.Completable
import ru.zenlelix.topcontrol.data.models.guide.GuideManager

interface IGuideInteractor {

    fun saveGuideState(guideManager: GuideManager): Completable

    fun getGuideState(): LiveData<GuideManager>
}
