/*
 * Wraps checkGps in a fine and coarse location permission check. If both permissions are held, it
 * runs at once. Otherwise it requests them, and the forwarded result runs it only when they were
 * granted.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CHECKGPS = 18

private val PERMISSION_CHECKGPS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION)

fun TaskProgressActivity.checkGpsWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CHECKGPS)) {
    checkGps()
  } else {
      ActivityCompat.requestPermissions(this, PERMISSION_CHECKGPS, REQUEST_CHECKGPS)
  }
}

fun TaskProgressActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    // Any other request code is ignored.
    REQUEST_CHECKGPS -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
      checkGps()
      }
    }
  }
}
