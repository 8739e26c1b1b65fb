/*
 * Checks the location permissions before the map fragment turns on its my-location feature. If
 * both fine and coarse location are already held, setisMyLocationEnabled runs at once. Otherwise
 * both permissions are requested under request code 19, and the result must be passed to
 * onRequestPermissionsResult here. That function either enables the feature or calls
 * onMediaPermissionsDenied.
 */
package ru.zenlelix.topcontrol.ui.tasks_progress_list.views

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SETISMYLOCATIONENABLED = 19

private val PERMISSION_SETISMYLOCATIONENABLED = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

fun TasksProgressMapFragment.setisMyLocationEnabledWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_SETISMYLOCATIONENABLED)) {
    setisMyLocationEnabled()
  } else {
    requestPermissions(PERMISSION_SETISMYLOCATIONENABLED, REQUEST_SETISMYLOCATIONENABLED)
  }
}

fun TasksProgressMapFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  // Request codes other than 19 are ignored.
  when (requestCode) {
    REQUEST_SETISMYLOCATIONENABLED -> {
      // Every grant result must be granted; an empty result array counts as denied.
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        setisMyLocationEnabled()
      } else {
        onMediaPermissionsDenied()
      }
    }
  }
}
