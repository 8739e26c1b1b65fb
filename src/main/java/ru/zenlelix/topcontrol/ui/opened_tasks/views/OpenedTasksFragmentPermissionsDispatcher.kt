/*
 * Gates saveUserLocation behind fine and coarse location permission. The check function runs it at
 * once when both permissions are held, and otherwise requests them under request code 7. The
 * result handler then runs it only when that code returns with the grants verified.
 */
package ru.zenlelix.topcontrol.ui.opened_tasks.views

import android.Manifest
import android.annotation.SuppressLint

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SAVEUSERLOCATION = 7

private val PERMISSION_SAVEUSERLOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)


fun OpenedTasksFragment.saveUserLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.activity, *PERMISSION_SAVEUSERLOCATION)) {
        saveUserLocation()
    } else {
        requestPermissions(PERMISSION_SAVEUSERLOCATION,  REQUEST_SAVEUSERLOCATION)
    }

}

@SuppressLint("InlinedApi")
fun OpenedTasksFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored, so the fragment must forward its permission
    // results here for the request code 7 path to work.
    when (requestCode) {

        REQUEST_SAVEUSERLOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                saveUserLocation()
            }
        }
    }

}
