/*
 * Gates photo capture behind camera, storage and location permissions.
 * takePhotoWithPermissionCheck captures at once when all of them are held, and otherwise requests
 * them under its own code. The matching result starts capture only if every one was granted.
 */
package ru.zenlelix.topcontrol.ui.selfie.views

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

/**
 * Request code matched in onRequestPermissionsResult; results with other codes are ignored.
 */
private const val REQUEST_TAKEPHOTO = 13

private val PERMISSION_TAKEPHOTO = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

fun SelfieActivity.takePhotoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_TAKEPHOTO)) {
        takePhoto()
    } else {
        ActivityCompat.requestPermissions(
            this, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO
        )
    }
}

fun SelfieActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_TAKEPHOTO -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                takePhoto()
            }
        }
    }
}
