/*
 * Shows a full-screen osmdroid map on which the user sees a check-in location as a marker and can
 * drag the map to pick a new point and save it. setupUi checks location permissions, builds the
 * map facade, then passes the ComponentIdItem extra to the view model. onCreate subscribes to the
 * view model's state and location streams. Map touch and scroll events go to the view model, and
 * the state it sends back sets the marker icon and visibility and controls one indefinite snackbar
 * whose Save action sends the current map center.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_checkin.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import java.lang.ref.WeakReference

import org.osmdroid.config.Configuration
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.databinding.ActivityFullscreenCheckinBinding
import ru.zenlelix.topcontrol.ui.common.activities.BaseToolbarActivity
import ru.zenlelix.topcontrol.ui.common.view.FullscreenCheckInMapFacade
import ru.zenlelix.topcontrol.ui.common.view.IFullscreenCheckInMapFacade
import ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels.FullscreenCheckinViewModel
import ru.zenlelix.topcontrol.ui.navigation.GlobalNavigator
import ru.zenlelix.topcontrol.utils.setupOsm
import ru.zenlelix.topcontrol.utils.setupTileSource
import ru.zenlelix.topcontrol.utils.lifecycle.AutoClearedValueWithSubscription
import ru.terrakok.cicerone.Navigator

/**
 * As the osmdroid MapListener, onScroll reports camera-start events to the view model, while
 * onZoom only accepts zoom events.
 */
class FullscreenCheckinActivity : BaseToolbarActivity<FullscreenCheckinViewModel, ActivityFullscreenCheckinBinding>(), MapListener {


    override fun getToolbar(): Toolbar? {
        return binding.toolbar.tb
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fullscreen_checkin
    }

    override fun getNavigator(): Navigator {
        // Navigation uses map_container_fullscreen as the container id for its transactions.
        return object : GlobalNavigator(this, R.id.map_container_fullscreen) {}
    }

    private val redSquare = GeoPoint(55.753752, 37.622517)

    /**
     * The facade lives behind the AutoClearedValueWithSubscription delegate and is assigned only
     * in initMap, because its setter is private.
     */
    var map: IFullscreenCheckInMapFacade by AutoClearedValueWithSubscription<IFullscreenCheckInMapFacade>()
        private set

    private var mMarker: Marker? = null

    companion object {
        const val CAMERA_ZOOM_LEVEL = 17.0
        const val CAMERA_ZOOM_HIGH_SPEED = 50L
        const val DEFAULT_ZERO_RADIUS = 0.0
        const val RESULT = 1234

        /**
         * The "id" key must match the one setupUi reads, because that read casts the extra
         * straight to ComponentIdItem.
         */
        fun getIntent(activity: Activity, id: ComponentIdItem): Intent {
            val intent = Intent(activity, FullscreenCheckinActivity::class.java)
            intent.putExtra("id", id)
            return intent
        }
    }

    override fun setupUi() {
        super.setupUi()
        // The permission check runs before the map is built, so if permission is already held, the
        // view model is asked about location first.
        onMediaPermissionsGrantedWithPermissionCheck()
        initMap()
        // The non-null cast throws if the activity was started without the "id" extra, for example
        // without going through getIntent.
        var item = intent.getSerializableExtra("id") as ComponentIdItem
        viewModel.onLoadData(item)
    }


    override fun setupBinding() {
        super.setupBinding()
        toolbarType.title.value = getString(R.string.title_chechin_screen)
    }

    private fun initMap() {
        Configuration.getInstance().setupOsm(baseContext)
        binding.mapView.setupTileSource()
        // Only ACTION_UP ends a camera move and is consumed by returning true; other actions
        // return false so the map still handles drags and taps.
        map = FullscreenCheckInMapFacade(WeakReference(binding.mapView), this, object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return if (event?.action == MotionEvent.ACTION_UP) {
                    viewModel.onCameraEndMove()
                    true
                } else false
            }

        })
    }

    private fun initSubscription() {

        sub(viewModel.state) {
            Log.d("bouxMap", " viewModel.state.sub $it")
            when (it) {
                FullscreenCheckinViewModel.State.LOADING -> {
                    map.hideMarker()
                }
                FullscreenCheckinViewModel.State.MANUAL_MOVE -> {
                    map.changeMarkerIcon(applicationContext, R.drawable.ic_blue_pin_contour_36dp)
                }
                FullscreenCheckinViewModel.State.LOCATION_SAVED -> {
                    map.changeMarkerIcon(applicationContext, R.drawable.ic_blue_pin_36dp)
                    map.showMarker()
                    mConfirmSnackbar?.dismiss()
                }
                FullscreenCheckinViewModel.State.MANUAL_EDIT -> {
                    // A visible snackbar is not replaced, so repeated MANUAL_EDIT states don't
                    // stack. When the field is null, isShown is null, and `!= true` still creates
                    // one.
                    if (mConfirmSnackbar?.isShown != true) {
                        mConfirmSnackbar = Snackbar.make(
                                binding.root,
                                getString(R.string.title_is_manual_regime),
                                Snackbar.LENGTH_INDEFINITE
                        )
                                .setActionTextColor(ContextCompat.getColor(this, R.color.action_color))
                                .setAction(getString(R.string.title_save)
                                ) {

                                    // If the facade has no center, the tap does nothing: no
                                    // progress, no save, and the marker stays.
                                    val mapCenter = map.getMapCenter()
                                    if (mapCenter != null) {
                                        binding.checkInFullscreenProgress.visibility = View.VISIBLE
                                        // The radius is fixed at DEFAULT_ZERO_RADIUS because the
                                        // point comes from the map center, not from a location
                                        // fix.
                                        viewModel.onClickedSaveLocation(
                                                mapCenter.latitude,
                                                mapCenter.longitude,
                                                DEFAULT_ZERO_RADIUS
                                        )
                                        // The marker stays hidden until LOCATION_SAVED or
                                        // MANUAL_SAVED shows it again with the filled pin.
                                        map.hideMarker()
                                    }
                                }
                        mConfirmSnackbar?.show()
                    }
                }

                FullscreenCheckinViewModel.State.MANUAL_SAVED -> {
                    map.changeMarkerIcon(applicationContext, R.drawable.ic_blue_pin_36dp)
                    map.showMarker()
                    mConfirmSnackbar?.dismiss()
                }
            }
        }
        sub(viewModel.location) {
            // The pair is read as latitude first and longitude second, matching the GeoPoint
            // constructor order.
            val point = GeoPoint(it.first, it.second)
            map.createMarker(point)
            // The camera moves to the new marker using CAMERA_ZOOM_HIGH_SPEED, which is 50 ms.
            map.animateTo(point, CAMERA_ZOOM_HIGH_SPEED)
            Log.d("LOCATION!!!", "Location change setCenter $it")
        }
    }


    fun onMediaPermissionsGranted() {
        viewModel.onRequestLocationPermission()
    }


    /**
     * This field is shared between creation in MANUAL_EDIT and dismissal in LOCATION_SAVED and
     * MANUAL_SAVED, and the save action can read it only while the snackbar is still alive.
     */
    var mConfirmSnackbar: Snackbar? = null

    override fun onScroll(event: ScrollEvent?): Boolean {
        // A scroll event with zero offset is not a real camera move
        val isMove = !(event != null && event.x == 0 && event.y == 0)
        if (isMove) {
            viewModel.onCameraStartMove()
        }
        Log.d("FCA", "onScroll + $isMove")
        return isMove
    }

    override fun onZoom(event: ZoomEvent?): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscriptions are set up after super.onCreate, which does the base class setup.
        initSubscription()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to generated function
        onRequestPermissionsResult(requestCode, grantResults)
    }


}
