/*
 * Gives the map components one shared starting point. On construction it asks the interactor for a
 * location once and publishes it as a GeoPoint. Each subclass reports through isAnswerEmpty
 * whether it has an answer yet; the check-in component, for example, tests for a null latitude.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import androidx.lifecycle.MutableLiveData
import org.osmdroid.util.GeoPoint
import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.isEmpty
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs

/**
 * Base of the components drawn on a map. The map is centred on the last known location while the
 * component has no answer.
 */
abstract class BaseMapComponentViewModel<Ans>(componentItem: ComponentItem,
                                              values: Ans?,
                                              inter: ITaskProgressInteractor,
                                              rxSchedulers: RxSchedulersAbs,
                                              parentLiveData: LoadingLiveData)
    : BaseComponentViewModel<Ans>(componentItem, values, inter, rxSchedulers, parentLiveData) {

    /**
     * Stays without a value until the location arrives, and for good when the result counts as
     * empty, so observers must cope with having no centre.
     */
    val lastLocation = MutableLiveData<GeoPoint>()

    init {
        // This runs from the base constructor, before any subclass initialisers, although the
        // callback itself may fire later.
        sub(interactor.getLocationSingle()) {
            if (!it.isEmpty()) lastLocation.value = GeoPoint(it.latitude, it.longitude)
        }
    }

    abstract fun isAnswerEmpty(): Boolean
}
