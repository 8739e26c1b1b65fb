/*
 * Gates the track button behind the fine and coarse location permissions. If both are already
 * held, the click goes straight to onClickedTrackButton. Otherwise they are requested, and the
 * result comes back through the fragment's onRequestPermissionsResult into the second function
 * here.
 */
@file:JvmName("TrackComponentFragmentPermissionsDispatcherKt")

package ru.zenlelix.topcontrol.ui.task_progress.views.components.track

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION

import permissions.dispatcher.PermissionUtils

/**
 * The request code links a permission result back to this check. Other codes are ignored.
 */
private const val REQUEST_ONCLICKEDTRACK = 20

private val PERMISSION_ONCLICKEDTRACK = arrayOf( ACCESS_FINE_LOCATION,
        ACCESS_COARSE_LOCATION)

fun TrackComponentFragment.onClickedTrackButtonWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_ONCLICKEDTRACK)) {
        onClickedTrackButton()
    } else {
        requestPermissions(PERMISSION_ONCLICKEDTRACK, REQUEST_ONCLICKEDTRACK)
    }
}

fun TrackComponentFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONCLICKEDTRACK ->
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onClickedTrackButton()
            } else {
                onMediaPermissionsDenied()
            }
    }
}
