/*
 * Storage permission check for downloads from HelpReportFragment. A download runs at once when
 * both storage permissions are held. Otherwise it is stored in PENDING_DOWNLOADFILE and permission
 * is requested, and the result handler runs it only if the grant results verify.
 */
package ru.zenlelix.topcontrol.ui.web_view.views

import android.Manifest

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_DOWNLOADFILE = 5

internal val PERMISSION_DOWNLOADFILE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * Only one download can wait at a time; a new request replaces any earlier pending one.
 */
private var PENDING_DOWNLOADFILE: GrantableRequest? = null

internal fun HelpReportFragment.downloadFileWithPermissionCheck(url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long) {
    val activity = activity
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_DOWNLOADFILE)) {
        downloadFile(url, userAgent, contentDisposition, mimeType, contentLength)
    } else {
        PENDING_DOWNLOADFILE = HelpReportFragmentDownloadFilePermissionRequest(this, url, userAgent, contentDisposition, mimeType, contentLength)
        requestPermissions(PERMISSION_DOWNLOADFILE, REQUEST_DOWNLOADFILE)
    }
}

internal fun HelpReportFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_DOWNLOADFILE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_DOWNLOADFILE?.grant()
            }
            // Cleared whether the permission was granted or denied, so a later result cannot
            // replay this download.
            PENDING_DOWNLOADFILE = null
        }
    }
}
