/*
 * Lets onMediaPermissionsGranted run only after both fine and coarse location permissions are
 * held. If both are already held, it runs at once. Otherwise a request is made with code 2, and
 * the activity's result override calls it only when every returned result is granted.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_checkin.views

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private const val REQUEST_ONMEDIAPERMISSIONSGRANTED = 2

private val PERMISSION_ONMEDIAPERMISSIONSGRANTED = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

fun FullscreenCheckinActivity.onMediaPermissionsGrantedWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ONMEDIAPERMISSIONSGRANTED)) {
        onMediaPermissionsGranted()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_ONMEDIAPERMISSIONSGRANTED, REQUEST_ONMEDIAPERMISSIONSGRANTED)
    }
}

/**
 * Any other request code is ignored, and a denial, even of just one permission, ends without a
 * call.
 */
fun FullscreenCheckinActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONMEDIAPERMISSIONSGRANTED -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onMediaPermissionsGranted()
            }
        }
    }
}
