/*
 * Guards two ProfileFragment actions behind runtime permissions: the media action needs storage
 * and camera access, and track recording needs fine and coarse location. Each WithPermissionCheck
 * function runs its action at once when every permission is held, or requests them under its own
 * request code. onRequestPermissionsResult then runs the action only if every permission was
 * granted.
 */
package ru.zenlelix.topcontrol.ui.profile.views

import permissions.dispatcher.PermissionUtils

// PermissionsDispatcher

private const val REQUEST_ONMEDIAPERMISSIONSGRANTED = 8

private const val REQUEST_RECORDDAILYTRACK = 9

private val PERMISSION_ONMEDIAPERMISSIONSGRANTED = arrayOf<String>(
    android.Manifest.permission.READ_EXTERNAL_STORAGE,
    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    android.Manifest.permission.CAMERA
)

private val PERMISSION_RECORDDAILYTRACK = arrayOf<String>(
    android.Manifest.permission.ACCESS_FINE_LOCATION,
    android.Manifest.permission.ACCESS_COARSE_LOCATION
)

fun ProfileFragment.onMediaPermissionsGrantedWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_ONMEDIAPERMISSIONSGRANTED)) {
        onMediaPermissionsGranted()
    } else {
        requestPermissions(PERMISSION_ONMEDIAPERMISSIONSGRANTED, REQUEST_ONMEDIAPERMISSIONSGRANTED)
    }
}

fun ProfileFragment.recordDailyTrackWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_RECORDDAILYTRACK)) {
        recordDailyTrack()
    } else {
        requestPermissions(PERMISSION_RECORDDAILYTRACK, REQUEST_RECORDDAILYTRACK)
    }
}

/**
 * Unknown request codes are ignored, and a denial does nothing, so the action is simply not run.
 */
fun ProfileFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONMEDIAPERMISSIONSGRANTED -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onMediaPermissionsGranted()
            }
        }
        REQUEST_RECORDDAILYTRACK -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                recordDailyTrack()
            }
        }
    }
}
