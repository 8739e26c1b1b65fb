/*
 * Shows the selfie screen and drives the camera round trip. A tap checks permissions, the view
 * model supplies a file path, and the activity sends a capture intent that writes to that path. A
 * successful result hands the device id back so the photo is prepared. Sending is allowed only
 * while location is on; otherwise a dialog links to location settings. A success flag from the
 * view model shows a dialog whose button returns to the main screen.
 */
package ru.zenlelix.topcontrol.ui.selfie.views

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings

import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider

import java.io.File

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.ActivitySelfieBinding
import ru.zenlelix.topcontrol.ui.common.activities.BaseToolbarActivity
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import ru.zenlelix.topcontrol.ui.navigation.GlobalNavigator
import ru.zenlelix.topcontrol.ui.selfie.viewmodels.SelfieViewModel
import ru.zenlelix.topcontrol.utils.getUniqueDeviceId

class SelfieActivity : BaseToolbarActivity<SelfieViewModel, ActivitySelfieBinding>() {

    companion object {
        /**
         * Request code for the capture intent, checked in onActivityResult.
         */
        const val REQUEST_PHOTO = 123
    }

    override fun getLayoutId(): Int = R.layout.activity_selfie
    override fun getToolbar(): Toolbar = binding.toolbar.tb

    fun takePhoto() {
        viewModel.onPermissionsGranted()
    }

    override fun setupUi() {
        super.setupUi()
        // Starts with no photo, so send is refused until a capture completes.
        viewModel.isPhotoAdded.value = false
        binding.takePhoto.setOnClickListener { takePhotoWithPermissionCheck() }

        // Fires whenever the view model sets a path. The delete action sets it to null, which this
        // block skips, so no camera opens.
        sub(viewModel.photoPathLiveData) { photoPath ->
            if (photoPath != null) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val file = File(photoPath)
                // From Android N a file URI may not be handed to another app, so a content URI
                // from FileProvider is used. Its authority string must match the provider declared
                // for the app.
                val uri = if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
                    FileProvider.getUriForFile(this@SelfieActivity, "demo.rtds.team.fileprovider", file)
                } else {
                    Uri.fromFile(file)
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                startActivityForResult(intent, REQUEST_PHOTO)

            }
        }

        sub(viewModel.isOkLiveData) {
            androidx.appcompat.app.AlertDialog.Builder(this)
                    .setMessage(R.string.data_sent_successfully)
                    .setCancelable(false)
                    .setPositiveButton(R.string.text_dialog_ok){ _, _ ->
                        viewModel.goToMainScreen()
                    }
                    .create()
                    .show()
        }

        binding.authSignInTextView.setOnClickListener {
            // Sending needs location enabled; without it the user is offered the settings screen
            // instead.
            if(getGPSStatus())
                viewModel.onClickedSend()
            else
                showGPSDisabledAlertToUser();

        }

    }

    private fun showGPSDisabledAlertToUser() {
        AlertDialog.Builder(this)
                .setTitle(R.string.auth_requires_location)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.profile_goto_settings)) { _, _ ->
                    val callGPSSettingIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(callGPSSettingIntent)
                }
                .setNegativeButton(getString(R.string.mdtp_cancel)) { dialog, id -> dialog.cancel() }
                .create()
                .show()
    }
    //for backward compatibility with old sdk
    private fun getGPSStatus(): Boolean {
        // From API 28 the location manager reports whether location is on and whether a GPS
        // provider exists. Older versions read the allowed-providers setting string and look for
        // the GPS provider name in it, returning false when the setting is absent.
        return if (Build.VERSION.SDK_INT >= 28) {
            val locationManager =
                this.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                locationManager != null  && locationManager.isLocationEnabled &&  locationManager.allProviders?.contains(LocationManager.GPS_PROVIDER) ?: false
        } else Settings.System.getString(
            contentResolver,
            Settings.System.LOCATION_PROVIDERS_ALLOWED
        )
            ?.contains(LocationManager.GPS_PROVIDER) ?: false

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture leaves the photo unadded.
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK) {
            viewModel.onPhotoSaved(getUniqueDeviceId())
        }
    }



    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the permission extension, which starts the capture only when every
        // permission was granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun getNavigator(): GlobalNavigator = object : GlobalNavigator(this, android.R.id.content) {
        override fun createActivityIntent(context: Context?, screenKey: String, data: Any?): Intent? {
            // The MAIN key opens MainActivity without data; any other key needs data, or a
            // NullPointerException is thrown.
            if (screenKey == "MAIN") return Intent(this@SelfieActivity, MainActivity::class.java)
            if (data == null) {
                throw NullPointerException()
            } else {
                return super.createActivityIntent(context, screenKey, data)
            }
        }
    }

}
