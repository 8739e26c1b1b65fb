/*
 * Wraps the track button action in a location permission check. If permissions are missing, the
 * fragment requests them, and the fragment's forwarded result either runs the action or reports
 * the denial.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components.track

import android.Manifest

import permissions.dispatcher.PermissionUtils

/**
 * Matches a permission result to this request, and other request codes are ignored.
 */
private const val REQUEST_ONCLICKEDTRACKBUTTON = 23

private val PERMISSION_ONCLICKEDTRACKBUTTON =
    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

fun onClickedTrackButtonWithPermissionCheck(aimedFragment: WriteTrackComponentFragment) {
    val context = aimedFragment.activity
    if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_ONCLICKEDTRACKBUTTON)) {
        aimedFragment.onClickedTrackButton()
    } else {
        aimedFragment.requestPermissions(
            PERMISSION_ONCLICKEDTRACKBUTTON,
            REQUEST_ONCLICKEDTRACKBUTTON
        )
    }
}

fun onRequestPermissionsResult(
    aimedFragment: WriteTrackComponentFragment,
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        REQUEST_ONCLICKEDTRACKBUTTON -> {
            when {
                // The action runs only when verifyPermissions accepts the grant results. Otherwise
                // the fragment shows its denial message.
                PermissionUtils.verifyPermissions(*grantResults) -> aimedFragment.onClickedTrackButton()
                else -> aimedFragment.onMediaPermissionsDenied()
            }
        }
    }
}
