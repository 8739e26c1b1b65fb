/*
 * Backs the fullscreen polygon screen. onInitData stores the component id and loads the polygon
 * outline and saved answer points into LiveData, and later edits go through the interactor with
 * that stored id. onInitData must run before deleteLocation, saveFirstLocation or updateLocation,
 * because idItem is lateinit and reading it earlier throws. Local list changes are made in place,
 * so they do not reassign answerPoints' value.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_polygon.viewmodels

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import org.osmdroid.util.GeoPoint
import ru.zenlelix.topcontrol.buissness.fullscreen_polygon.IFullscreenPolygonInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.PolygonPointItem
import ru.zenlelix.topcontrol.toothpick.fullscreen_polygon.FullscreenPolygonModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.ui.fullscreen_checkin.views.FullscreenCheckinActivity
import toothpick.config.Module

class FullscreenPolygonViewModel : BaseLifecycleViewModel() {
    private lateinit var idItem: ComponentIdItem

    var newPointLiveData = MutableLiveData<PolygonPointItem>()
    val polygon = MutableLiveData<List<GeoPoint>>()
    val myPositionPoint = MutableLiveData<GeoPoint>()

    @Inject
    protected lateinit var interactor: IFullscreenPolygonInteractor
    var answerPoints = MutableLiveData<ArrayList<PolygonPointItem>>()

    override fun getModule(): Module? = FullscreenPolygonModule()

    fun onInitData(id: ComponentIdItem) {
        idItem = id
        // Each pair becomes a GeoPoint, with first as latitude and second as longitude, following
        // osmdroid's GeoPoint(latitude, longitude) constructor.
        sub(interactor.getPolygon(id)) { polygonPoints ->
            polygon.value = polygonPoints.map { (first, second) ->
                GeoPoint(
                    first,
                    second
                )
            }
        }
        sub(interactor.getPolygonPoint(id)) { pointsFull ->
            answerPoints.value = pointsFull as ArrayList<PolygonPointItem>
        }
    }

    fun deleteLocation(item: PolygonPointItem) {
        // The local copy is edited before the delete call, and a null value (points not loaded
        // yet) skips the local step.
        answerPoints.value?.remove(item)
        sub(interactor.deletePolygonPoint(idItem, item)) {

        }
    }

    fun saveFirstLocation(item: PolygonPointItem) {
        // The point is appended locally, and newPointLiveData later receives whatever point the
        // interactor returns for the save.
        answerPoints.value?.add(item)
        sub(interactor.setFirstPolygonPoint(idItem, item)) { it ->
            newPointLiveData.value = it
        }
        sub(interactor.updateTaskStatus(idItem.executionId)) {

        }
    }

    override fun goBack() {
        // result code handed back to the screen that opened the fullscreen polygon
        router.exitWithResult(FullscreenCheckinActivity.RESULT, null)
    }

    fun onRefreshButtonClicked() {
        // Only the first two components of the last location make up the GeoPoint, and the third
        // is ignored.
        sub(interactor.getLastLocation()) { (x, y, _) ->
            myPositionPoint.value = GeoPoint(x, y)
        }
    }

    fun updateLocation(item: PolygonPointItem) {
        // Unlike the save and delete paths, this leaves the local answerPoints list untouched.
        sub(interactor.updatePolygonPoint(idItem, item)) { }
    }
}
