package ru.zenlelix.topcontrol

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.Service
import android.app.DownloadManager
import android.content.ContentProvider
import android.content.Context
import android.content.ContentValues
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.jsoup.Jsoup
import org.mozilla.javascript.BaseFunction
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowNetworkInfo
import ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import stubs.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.time.Duration
import org.mozilla.javascript.Context as RhinoContext
import java.nio.file.Paths

/**
 * The host's part for runs and tests: what Android does around the app. It starts the stand-in
 * server (seed stubs/server/seed.json, changed by editSeed), points the app's server settings at
 * it, gives the device an id, lets Robolectric create the application from the manifest
 * (CommonApplication), starts the launcher activity and then every activity the app starts,
 * runs the main looper while background work finishes, and reads what the screen shows.
 * Test classes that use it run with @LazyApplication(LazyLoad.ON), so that the application is
 * created after the settings are in place.
 */
class AppHost(editSeed: (JsonObject) -> Unit = {}) {
    val server: StandInServer
    lateinit var app: Application
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** The app's running services, by class name. */
    val services = LinkedHashMap<String, ServiceController<out Service>>()

    /** Intents for other apps (camera, dialer, browser, installer...): the host records them. */
    val external = ArrayList<Intent>()

    init {
        val seed = JsonParser.parseString(String(Files.readAllBytes(Paths.get(SEED)))).asJsonObject
        editSeed(seed)
        val seedFile = Files.createTempFile("seed", ".json")
        Files.write(seedFile, seed.toString().toByteArray())
        server = StandInServer.start("127.0.0.1", 0, seedFile)
        for (key in listOf("topcontrol.master_api", "topcontrol.logs_api", "topcontrol.updates_base_url",
                "topcontrol.esia_portal", "topcontrol.sier_backend", "topcontrol.logger_api", "topcontrol.web_portal")) {
            System.setProperty(key, server.baseUrl())
        }
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device")
    }

    /** The activity on top. */
    val activity: Activity get() = stack.last().get()

    /** Creates the application and starts the launcher activity of the manifest. */
    fun launch(): AppHost {
        // the public directories (Download...) lie in the external storage, as on a device
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        app = RuntimeEnvironment.getApplication()
        // a new process: no FileProvider roots cached from an earlier run's (other) directories
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // the process's content providers, which Android creates at start (Robolectric does not)
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers) {
            val instance = Class.forName(provider.name).getDeclaredConstructor().newInstance() as ContentProvider
            instance.attachInfo(app, provider)
            ShadowContentResolver.registerProviderInternal(provider.authority, instance)
        }
        // the network is up: Android keeps its connectivity broadcast sticky
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        ShadowContentResolver.registerProviderInternal("downloads", DownloadsProvider())
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
        start(intent.setClassName(app, launcher))
        return settle()
    }

    /** The user grants these permissions (before the app asks). */
    fun grant(vararg permissions: String): AppHost {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        return this
    }

    /** The device's GPS gives this position. */
    fun locate(lat: Double, lon: Double): AppHost {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            accuracy = 10f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        return settle()
    }

    /** Starts the activity that intent names, as the system would. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val previous = stack.lastOrNull()?.pause()
        stack.add(Robolectric.buildActivity(type, intent).setup())
        previous?.stop()
        return activity
    }

    /** Starts (or hands a new start to) the service that intent names, as the system would. */
    fun startService(intent: Intent): Service {
        val name = intent.component!!.className
        val running = services[name]
        if (running != null) {
            running.get().onStartCommand(intent, 0, services.size + 1)
            return running.get()
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Service>
        services[name] = Robolectric.buildService(type, intent).create().startCommand(0, 1)
        return services.getValue(name).get()
    }

    /**
     * The device's WebView engine: loads what the app asked the WebView to load (following
     * redirects) and reports each finished page to the app's WebViewClient; a javascript: URL is
     * run (Rhino) against the last page's fields (document.getElementById(id).value) and the
     * WebView's JavaScript interfaces. Ends when the app asks for nothing new.
     */
    fun browse(web: WebView): AppHost {
        var page = Jsoup.parse("")
        var done: String? = null
        while (true) {
            settle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the page's delayed tasks
            val url = shadowOf(web).lastLoadedUrl
            if (url == null || url == done) return settle()
            done = url
            if (url.startsWith("javascript:")) {
                runScript(web, url.removePrefix("javascript:"), page)
                continue
            }
            val connection = URL(url).openConnection() as HttpURLConnection
            val body = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)
                .use { String(it.readBytes()) }
            page = Jsoup.parse(body)
            web.webViewClient.onPageFinished(web, connection.url.toString())
        }
    }

    private fun runScript(web: WebView, script: String, page: org.jsoup.nodes.Document) {
        val js = RhinoContext.enter()
        try {
            val scope = js.initStandardObjects()
            val document = NativeObject()
            document.put("getElementById", document, function { args ->
                val element = NativeObject()
                element.put("value", element, page.getElementById(RhinoContext.toString(args[0]))?.attr("value"))
                element
            })
            scope.put("document", scope, document)
            for (name in Regex("\\b(\\w+)\\.").findAll(script).map { it.groupValues[1] }.toSet()) {
                val target = shadowOf(web).getJavascriptInterface(name) ?: continue
                val bridge = NativeObject()
                for (method in target.javaClass.declaredMethods.filter { it.isAnnotationPresent(JavascriptInterface::class.java) }) {
                    method.isAccessible = true
                    bridge.put(method.name, bridge, function { args -> method.invoke(target, *args.map { RhinoContext.toString(it) }.toTypedArray()) })
                }
                scope.put(name, scope, bridge)
            }
            js.evaluateString(scope, script, web.url ?: "page", 1, null)
        } finally {
            RhinoContext.exit()
        }
    }

    private fun function(body: (Array<Any?>) -> Any?) = object : BaseFunction() {
        override fun call(cx: RhinoContext, scope: Scriptable, thisObj: Scriptable?, args: Array<Any?>): Any? = body(args)
    }

    /**
     * Runs the main looper until background work is done and no activity waits to be started:
     * each activity the app starts is created and shown; finished ones are destroyed.
     */
    fun settle(millis: Long = 600): AppHost {
        var quiet = 0L
        while (quiet < millis) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                val own = next.component?.packageName == app.packageName ||
                    (next.component == null && next.`package` == app.packageName)
                if (own) start(next) else external.add(next)
                quiet = 0
                continue
            }
            val service = shadowOf(app).nextStartedService
            if (service != null) {
                startService(service)
                quiet = 0
                continue
            }
            val ended = shadowOf(app).nextStoppedService?.component?.className
                ?: services.entries.firstOrNull { shadowOf(it.value.get()).isStoppedBySelf }?.key
            if (ended != null) {
                services.remove(ended)?.destroy()
                quiet = 0
                continue
            }
            if (stack.size > 1 && stack.last().get().isFinishing) {
                stack.removeAt(stack.size - 1).pause()
                stack.last().restart().resume()
                quiet = 0
                continue
            }
            Thread.sleep(20)
            quiet += 20
        }
        return this
    }

    /** Waits (running the looper) until condition holds; fails after the timeout. */
    fun waitUntil(what: String, timeoutMillis: Long = 15000, condition: () -> Boolean): AppHost {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; screen: ${screen()}" }
            settle(100)
        }
        return this
    }

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id) ?: error("no view ${app.resources.getResourceEntryName(id)} on ${screen()}")

    fun click(id: Int): AppHost {
        check(view<View>(id).performClick()) { "view ${app.resources.getResourceEntryName(id)} has no click" }
        return settle()
    }

    /** Taps an item of the drawer (the NavigationView nav_view) of the top activity. */
    fun drawer(itemId: Int): AppHost {
        check(view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(itemId, 0)) { "no drawer item ${app.resources.getResourceEntryName(itemId)}" }
        return settle()
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE...) of the alert dialog showing. */
    fun dialogButton(which: Int): AppHost {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        return settle()
    }

    /** Clicks the visible view (of the top activity) that shows text, or its clickable parent. */
    fun clickText(text: String): AppHost {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        var view = find(activity.window.decorView) ?: error("no \"$text\" on ${screen()}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        check(view.performClick()) { "\"$text\" has no click" }
        return settle()
    }

    /** Taps the positive button of the (last) showing dialog that shows text. */
    fun confirmDialog(text: String): AppHost {
        val dialog = dialogs().lastOrNull { d -> ArrayList<String>().also { d.window?.decorView?.let { v -> collect(v, it) } }.any { it.contains(text) } }
            ?: error("no dialog with \"$text\" on ${screen()}")
        check(dialog.findViewById<View>(android.R.id.button1).performClick())
        return settle()
    }

    /** The device loses or regains its network and says so with Android's sticky broadcast. */
    fun network(connected: Boolean): AppHost {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(if (!connected) null else
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        return settle()
    }

    /** Another app (scanner, camera...) answers the request the app started for a result. */
    fun returnResult(request: Intent, resultCode: Int, data: Intent?): AppHost {
        shadowOf(activity).receiveResult(request, resultCode, data)
        return settle()
    }

    fun type(id: Int, text: String): AppHost {
        view<EditText>(id).setText(text)
        return this
    }

    /**
     * The user answers the system's dialog for the app's last permission request: grants what it
     * asked for, or denies it. The answer goes back through the activity's result, as on a device.
     */
    fun answerPermissions(grant: Boolean = true): AppHost {
        settle()
        val request = external.lastOrNull { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
            ?: error("no permission request on ${screen()}")
        external.remove(request)
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (grant) shadowOf(app).grantPermissions(*names)
        val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
        return settle()
    }

    /**
     * The WebView's engine: fetches the page the view was last asked to load, tells the app's
     * client that the load is done and returns the page.
     */
    fun loadPage(webView: WebView): String {
        val url = shadowOf(webView).lastLoadedUrl
        val page = URL(url).readText()
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        settle()
        return page
    }

    /** Signs in on the login screen and waits for the main screen. */
    fun signIn(login: String = DEMO, password: String = LoginViewModel.DEMO_PASSWORD): AppHost =
        type(R.id.auth_login_edit_text, login).type(R.id.auth_password_edit_text, password)
            .click(R.id.auth_sign_in_text_view)
            .waitUntil("the main screen") { activity is MainActivity }

    /** The system's download manager: fetches each queued request to its destination and says it is done. */
    fun finishDownloads(): AppHost {
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        // also the downloads that the app starts when one completes (its queue)
        do {
            val before = downloaded.size
            for (id in 0L until manager.requestCount) {
                val request = manager.getRequest(id) ?: continue
                if (!downloaded.add(id)) continue
                val target = java.io.File(shadowOf(request).destination.path!!)
                target.parentFile.mkdirs()
                java.net.URL(shadowOf(request).uri.toString()).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            }
            settle()
        } while (downloaded.size > before)
        return this
    }

    private val downloaded = HashSet<Long>()


    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The visible texts of the top activity and of the dialogs showing over it. */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        collect(activity.window.decorView, out)
        for (dialog in dialogs()) dialog.window?.decorView?.let { collect(it, out) }
        return out
    }

    /** What the screen shows: the activity, its fragments and its visible texts. */
    fun screen(): String {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filter { it.isVisible }?.joinToString { it.javaClass.simpleName }.orEmpty()
        return "${activity.javaClass.simpleName} [$fragments] ${texts()}"
    }

    fun stop() {
        for (service in services.values) runCatching { service.destroy() }
        // only the top activity is still resumed (those below were paused and stopped when it started)
        runCatching { stack.lastOrNull()?.pause()?.stop() }
        for (controller in stack.reversed()) runCatching { controller.destroy() }
        server.stop()
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView) {
            val text = if (v is EditText && v.text.isEmpty()) v.hint else v.text
            if (!text.isNullOrBlank()) out.add(text.toString())
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    /** The system's downloads provider: DownloadManager has it create the public directory of a download. */
    private class DownloadsProvider : ContentProvider() {
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
            Environment.getExternalStoragePublicDirectory(extras?.getString("dir_type")).mkdirs()
            return null
        }
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        const val SEED = "stubs/server/seed.json"
        const val DEMO = "demo@demo.example"
    }
}
