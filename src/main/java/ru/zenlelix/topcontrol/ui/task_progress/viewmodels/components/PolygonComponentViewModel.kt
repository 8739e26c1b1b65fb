/*
 * Backs a map component whose answer is a list of polygon points. On creation it subscribes to two
 * interactor streams for this component's id: one fills the outline as GeoPoints, and the other
 * fills the shared answer. A map tap opens a fullscreen polygon screen keyed by the component id.
 * Validation reports a failure through the shared error LiveData.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import androidx.lifecycle.MutableLiveData
import org.osmdroid.util.GeoPoint
import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.PolygonPointItem
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs
import ru.terrakok.cicerone.Router

class PolygonComponentViewModel(
    componentItem: ComponentItem,
    values: List<PolygonPointItem>?,
    inter: ITaskProgressInteractor,
    rxSchedulers: RxSchedulersAbs,
    val router: Router,
    override val parentLiveData: LoadingLiveData
) : BaseMapComponentViewModel<List<PolygonPointItem>>(
    componentItem,
    values,
    inter,
    rxSchedulers,
    parentLiveData
) {

    /**
     * Outline for the map to draw, converted from the interactor's coordinate pairs.
     */
    val polygon = MutableLiveData<List<GeoPoint>>()

    init {
        sub(interactor.getPolygon(componentItem.id), {
            // The first value of each pair becomes the latitude and the second the longitude,
            // which is the GeoPoint constructor's order.
            polygon.value = it.map { GeoPoint(it.first, it.second) }
        })
        sub(interactor.getPolygonAnswer(componentItem.id), {
            answerLiveData.value = it
        })
    }

    fun onMapClicked() {
        router.navigateTo("TASK_COMPONENT_FULLSCREEN_POLYGON", component.id)
    }

    override suspend fun isValid(): Boolean {
        // Fails only when the answer list is missing or empty, no permission type is set and the
        // component is required.
        val isValid =
            !(answerLiveData.value.isNullOrEmpty() && component.permissionType == null && component.isRequired)
        if (!isValid) {
            // The message is cleared right after it is posted, so the error value is not left set.
            showErrorLiveData.value = "fill"
            showErrorLiveData.value = null
        }
        return isValid
    }

    /**
     * Only a null answer counts as empty here, so an empty list returns false even though isValid
     * treats it as unanswered.
     */
    override fun isAnswerEmpty() = answerLiveData.value == null
}
