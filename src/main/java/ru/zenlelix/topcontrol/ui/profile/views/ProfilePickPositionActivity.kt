/*
 * Lets the user pick a home or work position on an osmdroid map and hands the result to
 * ProfilePickPositionViewModel. The start point and home/work flag arrive as intent extras, which
 * setupUi reads before initMap uses them. Map gestures go to the view model as start and end of
 * camera movement, and the view model's state stream changes the pin icon and shows or hides a
 * save snackbar. Confirming saves the centre of the visible map, and location updates from the
 * view model move the pin and camera.
 */
package ru.zenlelix.topcontrol.ui.profile.views

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.ActivityProfilePickPositionBinding
import ru.zenlelix.topcontrol.ui.common.activities.BaseToolbarActivity
import ru.zenlelix.topcontrol.ui.navigation.GlobalNavigator
import ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfilePickPositionViewModel
import ru.zenlelix.topcontrol.utils.setupOsm
import ru.zenlelix.topcontrol.utils.setupTileSource
import ru.terrakok.cicerone.Navigator

@RuntimePermissions
class ProfilePickPositionActivity : BaseToolbarActivity<ProfilePickPositionViewModel, ActivityProfilePickPositionBinding>(),
    MapListener {

    /**
     * Held so that repeated MANUAL_EDIT states reuse one visible snackbar and saved states can
     * dismiss it.
     */
    private var confirmSnackbar: Snackbar? = null
    /**
     * Set in setupUi before initMap reads it, so initMap must not run earlier.
     */
    private lateinit var workPoint: Pair<Double, Double>
    private var marker: Marker? = null
    /**
     * Fallback camera target used while the device location is being fetched.
     */
    private val redSquare = GeoPoint(55.753752, 37.622517)

    override fun getNavigator(): Navigator = object : GlobalNavigator(this, R.id.profile_coordinator_layout) {

        }

    override fun getToolbar(): Toolbar = binding.toolbar.tb

    override fun getLayoutId(): Int = R.layout.activity_profile_pick_position

    override fun setupUi() {
        super.setupUi()
        // The extra must hold a Pair of doubles, as getIntent puts it.
        workPoint = intent.getSerializableExtra(LOCATION) as Pair<Double, Double>
        viewModel.isHomeState = intent.getBooleanExtra(IS_HOME, true)
        if (viewModel.isHomeState) {
            toolbarType.title.value = getString(R.string.pick_home_geo)
        } else {
            toolbarType.title.value = getString(R.string.pick_work_geo)
        }

        initMap()
    }

    override fun setupBinding() {
        super.setupBinding()
        initSubscription()
    }

    fun initMap() {

        Configuration.getInstance().setupOsm(baseContext)

        binding.mapView.setupTileSource()

        binding.fabRefreshLocation.setOnClickListener {
            onRefreshClickedWithPermissionCheck()
        }
        binding.mapView.setBuiltInZoomControls(false)
        binding.mapView.setMultiTouchControls(true)
        binding.mapView.enableCompass()
        binding.mapView.enableRotationGesture()

        // Both coordinates must be nonzero for the stored point to be used: (55.7, 37.6) centres
        // there, but (55.7, 0.0) or (0.0, 0.0) asks for the device location instead.
        if (workPoint.first != 0.0 && workPoint.second != 0.0){
            val pos = GeoPoint(workPoint.first, workPoint.second)
            showMarker(pos)
            binding.mapView.controller.animateTo(pos, 17.0, 20L)
            // Reports the stored point as the view model's starting location.
            viewModel.saveStartLocation(workPoint.first, workPoint.second)
        } else {
            getLocationWithPermissionCheck()
        }

        binding.mapView.addMapListener(this)
        // Only ACTION_UP is consumed, and it marks the end of a camera move. Every other event
        // returns false, so the map still handles drags and pinches.
        binding.mapView.setOnTouchListener { _, event ->
            return@setOnTouchListener when (event?.action) {
                MotionEvent.ACTION_UP -> {
                    viewModel.onCameraEndMove()
                    true
                }
                else -> false
            }
        }
    }

    private fun initSubscription() {
        // LOADING hides the pin, the two saved states restore the solid pin and close the
        // snackbar, and MANUAL_MOVE shows an outlined pin while the map is dragged.
        sub(viewModel.state) {
            when (it) {
                ProfilePickPositionViewModel.State.LOADING -> {
                    marker?.setVisible(false)
                }
                ProfilePickPositionViewModel.State.LOCATION_SAVED -> {
                    marker?.icon = ContextCompat.getDrawable(this, R.drawable.ic_blue_pin_36dp)
                    marker?.setVisible(true)
                    confirmSnackbar?.dismiss()
                }
                ProfilePickPositionViewModel.State.MANUAL_SAVED -> {
                    marker?.icon = ContextCompat.getDrawable(this, R.drawable.ic_blue_pin_36dp)
                    marker?.setVisible(true)
                    confirmSnackbar?.dismiss()
                }
                ProfilePickPositionViewModel.State.MANUAL_EDIT -> {
                    val showedSnackbar = confirmSnackbar
                    // A new snackbar is built only when none exists or the last one is no longer
                    // shown, so repeated edits do not stack snackbars.
                    if (showedSnackbar == null || !showedSnackbar.isShown) {
                        confirmSnackbar = Snackbar.make(binding.root, getString(R.string.title_is_manual_regime), Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.title_save)) {
                                // The chosen point is the centre of the visible bounding box, not
                                // the pin position. The progress overlay stays visible until other
                                // code hides it.
                                val point = binding.mapView.projection.boundingBox
                                binding.profileMapFullscreenProgress.visibility = View.VISIBLE
                                viewModel.saveLocation(point.centerLatitude, binding.mapView.projection.boundingBox.centerLongitude)
                            }
                        confirmSnackbar?.show()
                    }
                }
                ProfilePickPositionViewModel.State.MANUAL_MOVE -> {
                    marker?.setVisible(true)
                    marker?.icon = ContextCompat.getDrawable(this, R.drawable.ic_blue_pin_contour_36dp)
                }
            }
        }

        sub(viewModel.location){
            // Every location emission moves the single pin and animates the camera to that point
            // at zoom 17.
            showMarker(GeoPoint(it!!.first, it.second))
            binding.mapView.controller.animateTo(GeoPoint(it.first, it.second), 17.0, 50L)
        }
    }


    override fun onScroll(event: ScrollEvent?): Boolean {
        // Only a scroll with a nonzero x or y offset counts as a user move, and only then does it
        // start a camera move in the view model.
        val isUserChange = event?.x != 0 || event.y != 0
        if (isUserChange) {
            viewModel.onCameraStartMove()
        }
        return isUserChange
    }


    override fun onZoom(event: ZoomEvent?): Boolean {
        // Zoom events are reported as handled but change no state.
        return true
    }

    private fun showMarker(position: GeoPoint) {
        // The marker is created and added to the overlays once. Later calls only move it, so the
        // map never holds more than one pin from this method.
        if (marker == null) {
            marker = Marker(binding.mapView)
            marker?.icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_blue_pin_36dp)
            marker?.setOnMarkerClickListener { _, _ -> true }
            binding.mapView.overlays.add(marker)
        }

        marker?.position = position
    }

    override fun onPause() {
        super.onPause()
        // The map view follows the activity's pause and resume so its tile loading stops and
        // restarts with the screen.
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops cached tiles when the activity goes away.
        binding.mapView.tileProvider.clearTileCache()
    }


    @SuppressLint("MissingPermission")
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    fun getLocation() {
        // Shows the fallback point at once, then asks the view model for the last known position,
        // which later arrives through the location subscription.
        binding.mapView.setDefaultCenter()
        binding.mapView.controller.animateTo(redSquare, 17.0, 20L)
        viewModel.getLastLocation()
    }

    /**
     * Called through onRefreshClickedWithPermissionCheck, which asks for location permission
     * first.
     */
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    fun onRefreshClicked() {
        viewModel.onRefreshButtonClicked()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the grant result to the permissions library so it can run the waiting
        // @NeedsPermission method.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onBackPressed() {
        // Back navigation goes through the view model instead of finishing the activity directly.
        viewModel.goBack()
    }

    companion object {
        private const val LOCATION = "location"
        private const val IS_HOME = "isHome"
        /**
         * Builds the launch intent with the two extras that setupUi reads back under the same
         * keys.
         */
        fun getIntent(context: Context, location: Pair<Double, Double>, isHome: Boolean): Intent {
            return Intent(context, ProfilePickPositionActivity::class.java).apply {
                this.putExtra(LOCATION, location)
                this.putExtra(IS_HOME, isHome)
            }
        }
    }
}
