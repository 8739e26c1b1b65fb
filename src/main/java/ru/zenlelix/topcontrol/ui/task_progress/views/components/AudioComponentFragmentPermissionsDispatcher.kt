/*
 * Puts recording and track loading behind runtime permissions. Each wrapper runs its action at
 * once if every listed permission is held, and otherwise requests them under its own request code.
 * The result handler uses that code to pick the action and runs it only when the grants verify. A
 * denial does nothing.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import permissions.dispatcher.PermissionUtils

private const val REQUEST_HANDLERECORDING = 0

private val PERMISSION_HANDLERECORDING = arrayOf("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")

fun AudioComponentFragment.handleRecordingWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.activity, *PERMISSION_HANDLERECORDING)) {
        handleRecording()
    } else {
        requestPermissions(PERMISSION_HANDLERECORDING, REQUEST_HANDLERECORDING)
    }
}

private const val REQUEST_LOADAUDIOTRACKS = 1

private val PERMISSION_LOADAUDIOTRACKS = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

fun AudioComponentFragment.loadAudioTracksWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.activity, *PERMISSION_LOADAUDIOTRACKS)) {
        loadAudioTracks()
    } else {
        requestPermissions(PERMISSION_LOADAUDIOTRACKS, REQUEST_LOADAUDIOTRACKS)
    }
}

/**
 * Request codes other than these two match no branch of the when and are ignored.
 */
fun AudioComponentFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_HANDLERECORDING -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            handleRecording()
        }
        REQUEST_LOADAUDIOTRACKS -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            loadAudioTracks()
        }
    }
}
