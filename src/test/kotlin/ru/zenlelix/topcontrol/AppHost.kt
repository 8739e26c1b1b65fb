package ru.zenlelix.topcontrol

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import stubs.server.StandInServer
import java.nio.file.Files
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

    /** Intents for other apps (camera, dialer, browser, installer...): the host records them. */
    val external = ArrayList<Intent>()

    init {
        val seed = JsonParser.parseString(String(Files.readAllBytes(Paths.get(SEED)))).asJsonObject
        editSeed(seed)
        val seedFile = Files.createTempFile("seed", ".json")
        Files.write(seedFile, seed.toString().toByteArray())
        server = StandInServer.start("127.0.0.1", 0, seedFile)
        for (key in listOf("topcontrol.master_api", "topcontrol.logs_api", "topcontrol.updates_base_url")) {
            System.setProperty(key, server.baseUrl())
        }
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device")
    }

    /** The activity on top. */
    val activity: Activity get() = stack.last().get()

    /** Creates the application and starts the launcher activity of the manifest. */
    fun launch(): AppHost {
        app = RuntimeEnvironment.getApplication()
        // a new process: FileProvider reads its roots again (Robolectric keeps static state between tests)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // the process's content providers, which Android creates at start (Robolectric does not)
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers) {
            val instance = Class.forName(provider.name).getDeclaredConstructor().newInstance() as ContentProvider
            instance.attachInfo(app, provider)
            ShadowContentResolver.registerProviderInternal(provider.authority, instance)
        }
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
        start(intent.setClassName(app, launcher))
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

    fun type(id: Int, text: String): AppHost {
        view<EditText>(id).setText(text)
        return this
    }

    /** Signs in on the login screen and waits for the main screen. */
    fun signIn(login: String = DEMO, password: String = LoginViewModel.DEMO_PASSWORD): AppHost =
        type(R.id.auth_login_edit_text, login).type(R.id.auth_password_edit_text, password)
            .click(R.id.auth_sign_in_text_view)
            .waitUntil("the main screen") { activity is MainActivity }

    /** The visible texts of the top activity and of a dialog showing over it. */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        collect(activity.window.decorView, out)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) dialog.window?.decorView?.let { collect(it, out) }
        return out
    }

    /** What the screen shows: the activity, its fragments and its visible texts. */
    fun screen(): String {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filter { it.isVisible }?.joinToString { it.javaClass.simpleName }.orEmpty()
        return "${activity.javaClass.simpleName} [$fragments] ${texts()}"
    }

    fun stop() {
        for (controller in stack.reversed()) runCatching { controller.pause().stop().destroy() }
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

    companion object {
        const val SEED = "stubs/server/seed.json"
        const val DEMO = "demo@demo.example"
    }
}
