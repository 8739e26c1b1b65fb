/*
 * Runs three activity actions (map setup, location fetch, refresh) only once both fine and coarse
 * location permissions are held. Each WithPermissionCheck extension calls its action at once when
 * the permissions are already granted. Otherwise it asks the system, tagged with that action's own
 * request code. onRequestPermissionsResult maps the code back to the action. A deferred action
 * runs only if the activity passes its permission callback into that function.
 */
package ru.zenlelix.topcontrol.ui.profile.views

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

/**
 * Request codes 10, 11 and 12 tell the result handler which action to resume, so they must stay
 * distinct.
 */
private const val REQUEST_GETLOCATION = 10

private const val REQUEST_INITMAP = 11

private const val REQUEST_ONREFRESHCLICKED = 12

private val PERMISSION_GETLOCATION = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

private val PERMISSION_INITMAP = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

private val PERMISSION_ONREFRESHCLICKED = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")


fun ProfilePickPositionActivity.initMapWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_INITMAP)) {
        initMap()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_INITMAP, REQUEST_INITMAP)
    }
}

fun ProfilePickPositionActivity.getLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GETLOCATION)) {
        getLocation()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_GETLOCATION, REQUEST_GETLOCATION)
    }
}

fun ProfilePickPositionActivity.onRefreshClickedWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ONREFRESHCLICKED)) {
        onRefreshClicked()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_ONREFRESHCLICKED, REQUEST_ONREFRESHCLICKED)
    }
}

/**
 * Codes other than the three above are ignored. A denied request drops its action without any
 * retry or explanation to the user.
 */
fun ProfilePickPositionActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_INITMAP -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                initMap()
            }
        }
        REQUEST_GETLOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                getLocation()
            }
        }
        REQUEST_ONREFRESHCLICKED -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onRefreshClicked()
            }
        }
    }
}
