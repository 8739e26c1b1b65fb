/*
 * Permission gates for `VideoComponentFragment`. Each `WithPermissionCheck` function calls its
 * target at once if the permissions are held; otherwise it requests them under its own request
 * code. The fragment forwards results to `onRequestPermissionsResult` here, which calls the
 * matching target only when the grants verify. A denial leaves nothing called.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * Request codes must differ, so that each result is routed to the right target.
 */
private const val REQUEST_ONEXTERNALSTORAGEPERMISSIONSGRANTED = 21

private val PERMISSION_ONEXTERNALSTORAGEPERMISSIONSGRANTED = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

private const val REQUEST_ONTAKEVIDEOCLICK = 22

private val PERMISSION_ONTAKEVIDEOCLICK = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

fun VideoComponentFragment.onExternalStoragePermissionsGrantedWithPermissionCheck() {
	if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_ONEXTERNALSTORAGEPERMISSIONSGRANTED)) {
		onExternalStoragePermissionsGranted()
	} else {
		requestPermissions(PERMISSION_ONEXTERNALSTORAGEPERMISSIONSGRANTED, REQUEST_ONEXTERNALSTORAGEPERMISSIONSGRANTED)
	}
}

fun VideoComponentFragment.onTakeVideoClickWithPermissionCheck() {
	if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_ONTAKEVIDEOCLICK)) {
		onTakeVideoClick()
	} else {
		requestPermissions(PERMISSION_ONTAKEVIDEOCLICK, REQUEST_ONTAKEVIDEOCLICK)
	}
}

/**
 * Unknown request codes fall through without any action.
 */
fun VideoComponentFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
	when (requestCode) {
		REQUEST_ONEXTERNALSTORAGEPERMISSIONSGRANTED -> if (PermissionUtils.verifyPermissions(*grantResults)) {
			onExternalStoragePermissionsGranted()
		}
		REQUEST_ONTAKEVIDEOCLICK -> if (PermissionUtils.verifyPermissions(*grantResults)) {
			onTakeVideoClick()
		}
	}
}
