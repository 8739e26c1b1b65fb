/*
 * Shows the backend's login page in a WebView and turns the values that page holds into an app
 * login. When a page whose URL has the login or auth-result marker finishes loading, the activity
 * waits a short time and runs a script in the page. The script reads two input values and hands
 * them through a JavaScript bridge to the view model. The view model signs in with them, and the
 * navigator below opens MainActivity when the router asks for "MAIN".
 */
package ru.zenlelix.topcontrol.ui.sier

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar

import java.security.NoSuchAlgorithmException

import org.json.JSONException

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.ActivitySierBinding
import ru.zenlelix.topcontrol.ui.common.activities.BaseToolbarActivity
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import ru.zenlelix.topcontrol.ui.navigation.GlobalNavigator
import ru.zenlelix.topcontrol.utils.web.WebUtil
import ru.terrakok.cicerone.Navigator

class SierActivity : BaseToolbarActivity<SierViewModel, ActivitySierBinding>() {

    companion object {
        /**
         * The script in AUTH_JAVA_SCRIPT calls the bridge by this exact name, so both must change
         * together.
         */
        private const val ANDROID_JS_BRIDGE_METHOD_NAME = "AndroidFunction"
        private const val AUTH_LOGIN_URL_TRIGGER = "/login/" //Если URL содержит login, считаем что можно пытаться использовать авторизационные данные
        /**
         * If either element is missing from the page, reading .value of null throws in the page,
         * and the bridge is never called.
         */
        private const val AUTH_JAVA_SCRIPT = "javascript:var userInfo = document.getElementById('userInfo').value; " +
                "var organizationInfo = document.getElementById('organizationInfo').value; " +
                "AndroidFunction.onResult(userInfo, organizationInfo);"
        private const val AUTH_RESULT_URL_TRIGGER = "auth-result"
        /**
         * The wait is in milliseconds, and the script runs one second after the page reports it
         * has finished.
         */
        private const val AUTH_FILL_DELAY = 1000L
    }

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    override fun setupBinding() {
        super.setupBinding()
        with(binding.webView) {
            // The client and the bridge are set up before loadUrl, so the first page load is
            // already seen by onPageFinished.
            webViewClient = OAuthWebViewClient()
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                setAppCacheEnabled(false)
                javaScriptCanOpenWindowsAutomatically = true
            }
            addJavascriptInterface(WebViewInterface(viewModel), ANDROID_JS_BRIDGE_METHOD_NAME)
            WebUtil.enableWebViewDebuggingInDebugVersions()
            loadUrl(viewModel.sierAuthUrl)
        }
    }

    class OAuthWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Both checks look for a substring anywhere in the URL, so a URL such as
            // ".../auth/login/?next=x" matches. Each matching load schedules its own script run,
            // so onResult can be reached more than once.
            if (url.contains(AUTH_LOGIN_URL_TRIGGER) || url.contains(AUTH_RESULT_URL_TRIGGER)) {
                // Reads the auth fields from the page and hands them to the JS bridge
                Handler().postDelayed(
                    {
                        view.loadUrl(AUTH_JAVA_SCRIPT)
                    },
                    AUTH_FILL_DELAY
                )
            }
        }
    }

    private class WebViewInterface(private val viewModel: SierViewModel) {
        /**
         * Only methods marked with this annotation can be called from page script. The WebView
         * calls them on its own bridge thread, not on the main thread.
         */
        @JavascriptInterface
        @Throws(NoSuchAlgorithmException::class, JSONException::class)
        fun onResult(userInfo: String?, organizationInfo: String?) {
            viewModel.onDataReceived(userInfo, organizationInfo)
        }
    }

    override fun getNavigator(): Navigator = object : GlobalNavigator(this, getLayoutId()) {
        override fun createActivityIntent(context: Context?, screenKey: String, data: Any?): Intent? {
            // Only "MAIN" is handled here; every other key goes to GlobalNavigator.
            return when (screenKey) {
                "MAIN" -> Intent(this@SierActivity, MainActivity::class.java)
                else -> super.createActivityIntent(context, screenKey, data)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_sier

    override fun getToolbar(): Toolbar = binding.toolbar.tb
}
