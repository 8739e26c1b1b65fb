/*
 * Puts the support fragment's image selector behind the READ_EXTERNAL_STORAGE permission. The
 * selector opens at once when the permission is already held. Otherwise the permission is
 * requested, and the result handler opens the selector only if the request was granted.
 */
package ru.zenlelix.topcontrol.ui.support

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * The result handler matches this code to tell this request apart from others.
 */
private const val REQUEST_OPENIMAGESELECTOR = 15

private val PERMISSION_OPENIMAGESELECTOR = arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE)

fun SupportCreateIssueFragment.openImageSelectorWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.activity, *PERMISSION_OPENIMAGESELECTOR)) {
        openImageSelector()
    } else {
        requestPermissions(PERMISSION_OPENIMAGESELECTOR, REQUEST_OPENIMAGESELECTOR)
    }
}

fun SupportCreateIssueFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_OPENIMAGESELECTOR -> when {
            // A denied request, or any other request code, does nothing.
            PermissionUtils.verifyPermissions(*grantResults) -> openImageSelector()
        }
    }
}
