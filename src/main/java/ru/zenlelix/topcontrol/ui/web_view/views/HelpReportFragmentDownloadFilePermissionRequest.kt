/*
 * Holds the arguments of one download that is waiting for storage permission, so the fragment can
 * run it once the permission is granted. The fragment is held through a WeakReference; if it has
 * been collected, proceed and grant return without doing anything, and cancel does nothing.
 */
package ru.zenlelix.topcontrol.ui.web_view.views

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class HelpReportFragmentDownloadFilePermissionRequest(target: HelpReportFragment,
                                                      private val url: String,
                                                      private val userAgent: String,
                                                      private val contentDisposition: String,
                                                      private val mimeType: String,
                                                      private val contentLength: Long) : GrantableRequest {
    private val weakTarget: WeakReference<HelpReportFragment> = WeakReference(target)

    override fun proceed() {
        val target: HelpReportFragment = weakTarget.get() ?: return
        // Asks again with the same permission list and request code that the dispatcher checks
        // for.
        target.requestPermissions(PERMISSION_DOWNLOADFILE, REQUEST_DOWNLOADFILE)
    }

    override fun grant() {
        val target: HelpReportFragment = weakTarget.get() ?: return
        target.downloadFile(url, userAgent, contentDisposition, mimeType, contentLength)
    }

    override fun cancel() {
    }
}
