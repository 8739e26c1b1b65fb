/*
 * Gates MainActivity.onMediaPermissionsGranted behind the two external-storage permissions. The
 * check function calls it at once when both are held, or else asks the system for them. The result
 * handler calls it later only when the request code matches and the grants pass verification.
 */
package ru.zenlelix.topcontrol.ui.main.views

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_ONMEDIAPERMISSIONSGRANTED = 6

private val PERMISSION_ONMEDIAPERMISSIONSGRANTED = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

fun MainActivity.onMediaPermissionsGrantedWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ONMEDIAPERMISSIONSGRANTED)) {
        onMediaPermissionsGranted()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_ONMEDIAPERMISSIONSGRANTED, REQUEST_ONMEDIAPERMISSIONSGRANTED)
    }
}

fun MainActivity.onRequestPermissionsResult(requestCode: Int,
                                            grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONMEDIAPERMISSIONSGRANTED -> {
            // If any requested permission is denied, nothing is called.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onMediaPermissionsGranted()
            }
        }
    }
}
