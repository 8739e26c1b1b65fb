/*
 * Shows the user's profile screen: two non-interactive osmdroid maps marking home and work
 * locations, an organization spinner, and a switch that starts or stops DailyTrackService. setupUi
 * asks for media permissions and configures both maps. setupBinding wires the switch and observes
 * the view model's LiveData, moving markers, filling the spinner and showing a toast as values
 * arrive. Permission checks go through the extension functions in
 * ProfileFragmentPermissionsDispatcher, which call back into onMediaPermissionsGranted and
 * recordDailyTrack once access is held. Camera capture and the location settings screen both come
 * back through onActivityResult, told apart by REQUEST_PHOTO and REQUEST_SETTINGS.
 */
package ru.zenlelix.topcontrol.ui.profile.views

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider

import java.io.File

import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.services.DailyTrackService
import ru.zenlelix.topcontrol.databinding.FragmentProfileBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType
import ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel
import ru.zenlelix.topcontrol.ui.profile.views.adapters.ProfileCompanyAdapter
import ru.zenlelix.topcontrol.utils.setupOsm
import ru.zenlelix.topcontrol.utils.setupTileSource

class ProfileFragment : BaseToolbarFragment<ProfileViewModel, FragmentProfileBinding>() {

    override fun getLayoutId() = R.layout.fragment_profile
    override fun getToolbar(): Toolbar? = binding.toolbar.tb

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell a camera result
     * from a return from location settings.
     */
    companion object {
        private const val REQUEST_PHOTO = 1
        private const val REQUEST_SETTINGS = 2
    }

    override fun setupUi() {
        super.setupUi()

        // If camera and storage permissions are already held, the avatar file is observed at once;
        // otherwise observation waits for the permission result.
        onMediaPermissionsGrantedWithPermissionCheck()
        initMap()
    }

    override fun setupBinding() {
        super.setupBinding()

        toolbarType.title.value = getString(R.string.menu_profile)

        // Setting isChecked in code, as recordDailyTrack and onActivityResult do, also runs this
        // listener, so unchecking stops the service and checking runs the permission check again.
        binding.swTrack.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                recordDailyTrackWithPermissionCheck()
            } else {
                stopRecordDailyTrack()
            }
        }

        // The pair holds latitude then longitude. A null value leaves the map as it is; otherwise
        // the marker moves and the camera animates there at zoom 17 over 20 ms.
        sub(viewModel.homeGeoLiveData) { model ->
            model?.let {
                binding.mapViewHome.createOrUpdateMarker(GeoPoint(it.first, it.second))
                binding.mapViewHome.controller.animateTo(
                    GeoPoint(it.first, it.second),
                    17.0,
                    20L
                )
            }
        }
        sub(viewModel.workGeoLiveData) { model ->
            model?.let {
                binding.mapViewWork.createOrUpdateMarker(GeoPoint(it.first, it.second))
                binding.mapViewWork.controller.animateTo(
                    GeoPoint(it.first, it.second),
                    17.0,
                    20L
                )
            }
        }
        // Each validation message is wrapped in a Throwable so it goes through handleError.
        sub(viewModel.errorValidLiveData) { handleError(Throwable(it)) }
        // Only a single non-empty organization name is shown, as a one-item list; null or empty
        // values leave the spinner untouched.
        sub(viewModel.organizationLiveData) { model ->
            model?.let {
                if (it.isNotEmpty())
                    updateCompanySpinner(listOf(it))
            }
        }
        // The toast shows only when the flag is exactly true and the fragment still has a context.
        sub(viewModel.notifyUserIsDataSaved) { model ->
            if (model == true) context?.let {
                Toast.makeText(it, it.getString(R.string.profile_user_data_updated), Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Both maps get the same setup: the global osmdroid configuration first, then the tile source,
     * no zoom buttons or touch gestures, the default center and zoom 17. Taps land on the overlay
     * views instead, which pass true for the home overlay and false for the work overlay to
     * onMapClick.
     */
    private fun initMap() {
        with(Configuration.getInstance()) {
            setupOsm(requireContext())
        }
        with(binding.mapViewHome) {
            setupTileSource()
            setBuiltInZoomControls(false)
            setMultiTouchControls(false)
            setDefaultCenter()
            controller.setZoom(17.0)
        }
        with(binding.mapViewWork) {
            setupTileSource()
            setBuiltInZoomControls(false)
            setMultiTouchControls(false)
            setDefaultCenter()
            controller.setZoom(17.0)
        }

        binding.profileMapOverlay.setOnClickListener {
            viewModel.onMapClick(true)
        }
        binding.profileMapOverlayWork.setOnClickListener {
            viewModel.onMapClick(false)
        }
    }

    /**
     * Builds a new adapter on each call and replaces the spinner's listener. The listener maps a
     * position back into the same list given here, so the name sent to onOrganizationClick matches
     * the row shown.
     */
    private fun updateCompanySpinner(list: List<String>) {
        val dataAdapter = ProfileCompanyAdapter(
            requireActivity(),
            R.layout.item_profile_company,
            R.id.tv_spinner_company_text,
            list
        )
        with(dataAdapter) {
            setDropDownViewResource(R.layout.item_profile_company)
            binding.spProfileOrg.adapter = this
        }
        binding.spProfileOrg.apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onNothingSelected(parent: AdapterView<*>) {}

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A Spinner normally reports its initial selection once the adapter is set, so
                    // this can fire before the user touches it.
                    viewModel.onOrganizationClick(list[position])
                }

            }
        }
    }

    /**
     * Passes the result to the base class and then to the dispatcher extension, which matches the
     * request code and continues the guarded action.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Reached through the permission dispatcher. Each non-null path from the view model launches
     * the camera with that file, exposed through FileProvider, as the output target. The photo is
     * written to that file rather than returned in the result Intent.
     */
    fun onMediaPermissionsGranted() {
        sub(viewModel.avatarFileLiveData) { file ->
            if (file != null) {
                val captureImage = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(
                        MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                            requireActivity(), "demo.rtds.team.fileprovider", File(file)
                        )
                    )
                }
                startActivityForResult(captureImage, REQUEST_PHOTO)
            }
        }
    }

    /**
     * Runs once location permission is held. With GPS usable it starts DailyTrackService;
     * otherwise it shows the settings prompt and unchecks the switch, which in turn calls
     * stopRecordDailyTrack.
     */
    fun recordDailyTrack() {
        if (getGPSStatus()) {
            val intent = Intent(activity, DailyTrackService::class.java)
            activity?.startService(intent)
        } else {
            showGPSDisabledAlertToUser()
            binding.swTrack.isChecked = false
        }
    }

    private fun stopRecordDailyTrack() {
        val intent = Intent(activity, DailyTrackService::class.java)
        activity?.stopService(intent)
    }

    /**
     * Returns true only when GPS can be used. On API 28 and later, location must be enabled and
     * the GPS provider must exist. On older versions, the allowed-providers setting string must
     * contain the GPS provider name. A missing location service or setting gives false.
     */
    private fun getGPSStatus(): Boolean {
        var enabled = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            locationManager?.let { lm ->
                enabled = lm.isLocationEnabled && lm.allProviders?.contains(LocationManager.GPS_PROVIDER) == true
            }

        } else {
            @Suppress("DEPRECATION")
            val locationProviders = Settings.System.getString(
                context?.contentResolver,
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED
            )
            if (locationProviders != null) {
                enabled =
                    locationProviders.contains(LocationManager.GPS_PROVIDER)
            }
        }
        return enabled
    }

    /**
     * The dialog can't be dismissed by tapping outside it. The positive button opens system
     * location settings under REQUEST_SETTINGS, and the negative one just closes the dialog,
     * leaving the switch unchecked.
     */
    private fun showGPSDisabledAlertToUser() {
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.profile_gps_request)
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.profile_goto_settings),
                DialogInterface.OnClickListener { _, _ ->
                    val callGPSSettingIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(callGPSSettingIntent, REQUEST_SETTINGS)
                })
        builder.setNegativeButton(resources.getString(R.string.mdtp_cancel),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.cancel()
            })
        builder.create().show()
    }

    /**
     * Both maps are resumed here and paused in onPause, together with the fragment.
     */
    override fun onResume() {
        super.onResume()
        binding.mapViewHome.onResume()
        binding.mapViewWork.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapViewHome.tileProvider.clearTileCache()
        binding.mapViewWork.tileProvider.clearTileCache()
    }

    override fun onPause() {
        super.onPause()
        binding.mapViewHome.onPause()
        binding.mapViewWork.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A photo counts only with RESULT_OK. A return from settings ignores the result code and
        // checks GPS again; if GPS is now on, checking the switch runs its listener, which repeats
        // the permission check and then recordDailyTrack.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PHOTO) {
            Log.d("bouxView", "onActivityResult $data $requestCode")
            viewModel.onPhotoSaved()
        } else if (requestCode == REQUEST_SETTINGS && getGPSStatus()) {
            binding.swTrack.isChecked = true
        }
    }

    /**
     * The passed toolbarType is not used; the toolbar is always built with the menu navigation
     * icon.
     */
    override fun setupToolbar(toolbarType: ToolbarType) {
        super.setupToolbar(
            ToolbarType(
                requireActivity(),
                navigationIcon = R.drawable.ic_navigation_menu
            )
        )
    }

}
