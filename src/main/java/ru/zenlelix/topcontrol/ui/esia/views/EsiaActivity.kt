/*
 * Shows the ESIA sign-in page in a WebView and navigates to the main screen once login succeeds.
 * setupBinding configures the web view, loads viewModel.URL and attaches OAuthWebViewClient. That
 * client watches finished pages for the login URL and calls onLogin, which routes to the MAIN key.
 * getNavigator turns that key into a MainActivity intent.
 */
package ru.zenlelix.topcontrol.ui.esia.views

import android.content.Context
import android.content.Intent

import androidx.appcompat.widget.Toolbar

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.ActivityEsiaBinding
import ru.zenlelix.topcontrol.ui.common.activities.BaseToolbarActivity
import ru.zenlelix.topcontrol.ui.esia.viewmodels.EsiaViewModel
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import ru.zenlelix.topcontrol.ui.navigation.GlobalNavigator
import ru.zenlelix.topcontrol.utils.web.WebUtil
import ru.terrakok.cicerone.Navigator

class EsiaActivity : BaseToolbarActivity<EsiaViewModel, ActivityEsiaBinding>() {

    override fun getToolbar(): Toolbar = binding.toolbar.tb

    override fun setupBinding() {
        super.setupBinding()
        val webView = binding.webView
        // Scripts, DOM storage and script-opened windows are allowed, and the app cache is off.
        with(webView.settings){
            javaScriptEnabled = true
            domStorageEnabled = true
            setAppCacheEnabled(false)
            javaScriptCanOpenWindowsAutomatically = true
        }

        webView.loadUrl(viewModel.URL)
        webView.webViewClient = OAuthWebViewClient(this, viewModel)
        WebUtil.enableWebViewDebuggingInDebugVersions()
    }

    override fun getNavigator(): Navigator {
        return object : GlobalNavigator(this@EsiaActivity, getLayoutId()) {
            override fun createActivityIntent(context: Context?, screenKey: String, data: Any?): Intent? {
                // Only the MAIN key, the one onLogin routes to, maps to MainActivity here. Any
                // other key falls back to GlobalNavigator.
                return if ("MAIN" == screenKey) {
                    Intent(this@EsiaActivity, MainActivity::class.java)
                } else super.createActivityIntent(context, screenKey, data)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_esia
}
