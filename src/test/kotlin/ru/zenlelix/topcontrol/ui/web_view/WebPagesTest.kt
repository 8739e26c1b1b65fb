/*
 * Robolectric tests of the in-app web pages, with a host launched and signed in before each test.
 * The first opens Registries and Administration from the drawer and checks that each page's HTML
 * comes from the server, that no JavaScript is evaluated before the page loads, and that
 * afterwards the authorize call carries the stored access token, uid and client. The second
 * refuses the storage permissions, then fires the help report's download twice, and checks that
 * only the attempt followed by a grant reaches DownloadManager.
 */
package ru.zenlelix.topcontrol.ui.web_view

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.repositories.prefs.AgentPreferences

/** The portal pages in a WebView: Registries, Administration and the help report with its download. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WebPagesTest {

    private lateinit var host: AppHost

    @Before
    fun setUp() {
        host = AppHost().launch().signIn()
    }

    @After
    fun tearDown() = host.stop()

    @Test
    fun pagesLoadFromThePortalAndGetTheSessionWhenLoaded() {
        val prefs = AgentPreferences(host.app)
        // The expected call, built from the AgentPreferences headers in the order token, uid,
        // client.
        val authorize = "javascript: authorize('${prefs.getAccessTokenHeader()}', '${prefs.getUidHeader()}', '${prefs.getClientHeader()}');"
        assertTrue(prefs.getAccessTokenHeader().isNotEmpty())
        for ((item, title) in listOf(R.id.menu_button_web_view to "Реестры", R.id.menu_button_administration to "Администрирование")) {
            host.drawer(item)
            val webView = host.view<WebView>(R.id.webView)
            assertTrue(host.texts().contains(title))
            // Null right after the page opens: authorize is evaluated only once the page has been
            // loaded below.
            assertNull(shadowOf(webView).lastEvaluatedJavascript)
            val page = host.loadPage(webView)
            // The page's HTML is the failure message.
            assertTrue(page, page.contains("<title>$title</title>") && page.contains("function authorize(token, uid, client)"))
            assertEquals(authorize, shadowOf(webView).lastEvaluatedJavascript)
        }
    }

    @Test
    fun helpReportDownloadWaitsForTheStoragePermission() {
        // the user refused the storage permissions that the main screen asks for at its start
        host.answerPermissions(grant = false).drawer(R.id.menu_button_help).click(R.id.button_help_report)
        val webView = host.view<WebView>(R.id.webView)
        assertTrue(host.loadPage(webView).contains("/static/course_report.pdf"))
        val url = host.server.baseUrl() + "static/course_report.pdf"
        val downloads = shadowOf(host.app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

        // refused: nothing is downloaded, and a later grant does not replay the refused download
        shadowOf(webView).downloadListener.onDownloadStart(url, "WebView", "attachment; filename=course_report.pdf", "application/pdf", 100L)
        host.answerPermissions(grant = false)
        assertEquals(0, downloads.requestCount)

        shadowOf(webView).downloadListener.onDownloadStart(url, "WebView", "attachment; filename=course_report.pdf", "application/pdf", 100L)
        host.answerPermissions(grant = true)
        // Exactly one request: the grant starts only the second download, not the refused first
        // one.
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0))
        assertEquals(url, request.uri.toString())
        // The file goes to the public Downloads folder under the name given in the content
        // disposition.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/course_report.pdf",
            request.destination.path)
    }
}
