/*
 * Web view screen for the online course report that also lets the page start file downloads. Each
 * download goes through downloadFileWithPermissionCheck. That either calls downloadFile at once or
 * asks for storage permission first and calls it later from onRequestPermissionsResult.
 * downloadFile queues the file with the system DownloadManager and sends along the web view's
 * cookies and user agent.
 */
package ru.zenlelix.topcontrol.ui.web_view.views

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.widget.Toast

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.repositories.api.ServerSettings
import ru.zenlelix.topcontrol.ui.web_view.viewmodels.WebViewViewModel

class HelpReportFragment : WebViewFragment<WebViewViewModel>() {

    override val startUrl: String
        get() = ServerSettings.webPortal + "report_view/online_course?hlm=t"

    override val title: String
        get() = getString(R.string.toolbar_help_report_title)

    override fun setupBinding() {
        super.setupBinding()
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            downloadFileWithPermissionCheck(url, userAgent,
                    contentDisposition, mimeType, contentLength)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the permissions extension, which runs the pending download only
        // when the storage request code comes back granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun downloadFile(
        url: String, userAgent: String, contentDisposition: String,
        mimeType: String, contentLength: Long
    ) {
        try {
            val request = DownloadManager.Request(Uri.parse(url))
            request.setMimeType(mimeType)
            // Sends the web view's cookies for this URL so the download request carries the same
            // session as the page.
            request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
            request.addRequestHeader("User-Agent", userAgent)
            request.setDescription("Downloading file...")
            // The name is guessed from the URL, the Content-Disposition header and the MIME type,
            // and the same name is used for the saved file below.
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType))
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, contentDisposition, mimeType)
            )
            // With no attached context the null result fails the cast and the catch block runs,
            // which then shows no toast.
            val dm = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            dm.enqueue(request)
            Toast.makeText(context, "Downloading File", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            context?.let { Toast.makeText(it, "Download failed", Toast.LENGTH_LONG).show() }

        }
    }
}
