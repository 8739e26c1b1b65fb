/*
 * Wraps two fragment actions in runtime permission checks. Each action runs at once if its
 * permissions are held; otherwise it requests them with its own request code.
 * onRequestPermissionsResult reruns the matching action only when the grant succeeded.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_ONEXTERNALSTORAGEPERMISSIONSGRANTED = 3

private val PERMISSION_ONEXTERNALSTORAGEPERMISSIONSGRANTED = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun GalleryComponentFragment.onExternalStoragePermissionsGrantedWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_ONEXTERNALSTORAGEPERMISSIONSGRANTED)) {
        onExternalStoragePermissionsGranted()
    } else {
        requestPermissions(PERMISSION_ONEXTERNALSTORAGEPERMISSIONSGRANTED, REQUEST_ONEXTERNALSTORAGEPERMISSIONSGRANTED)
    }
}

private const val REQUEST_ONTAKEPHOTOCLICK = 4

/**
 * Both the camera and write-storage permissions must be held before a photo can be taken.
 */
private val PERMISSION_ONTAKEPHOTOCLICK = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

fun GalleryComponentFragment.onTakePhotoClickWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_ONTAKEPHOTOCLICK)) {
        onTakePhotoClick()
    } else {
        requestPermissions(PERMISSION_ONTAKEPHOTOCLICK, REQUEST_ONTAKEPHOTOCLICK)
    }
}

fun GalleryComponentFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Unknown request codes fall through silently. When a permission is denied, its action is
    // never run and the user gets no feedback.
    when (requestCode) {
        REQUEST_ONEXTERNALSTORAGEPERMISSIONSGRANTED -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            onExternalStoragePermissionsGranted()
        }
        REQUEST_ONTAKEPHOTOCLICK -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            onTakePhotoClick()
        }
    }
}
