/*
 * Gates file deletion behind WRITE_EXTERNAL_STORAGE. The check deletes at once when the permission
 * is held and otherwise requests it with code 14. The result handler deletes only when that code
 * comes back with every permission granted.
 */
package ru.zenlelix.topcontrol.knd.ui.settings.views

import android.Manifest

import permissions.dispatcher.PermissionUtils

private const val REQUEST_DELETEALLFILES = 14

private val PERMISSION_DELETEALLFILES = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun SettingsFragment.deleteAllFilesWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.activity, *PERMISSION_DELETEALLFILES)){
        deleteAllFiles()
    } else {
        requestPermissions(PERMISSION_DELETEALLFILES, REQUEST_DELETEALLFILES)
    }
}

fun SettingsFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored.
    when (requestCode) {
        REQUEST_DELETEALLFILES -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                deleteAllFiles()
            }
        }
    }
}
