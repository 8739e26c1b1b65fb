/*
 * Base screen that shows one portal page in a WebView under a toolbar; subclasses supply only
 * startUrl and title. onActivityCreated turns on JavaScript, DOM storage, app cache and multiple
 * windows, then loadWebView installs the clients and loads startUrl. When startUrl finishes
 * loading, the page's authorize function is called with the access token, uid and client from
 * AgentPreferences. Requests for new windows open the link in an outside app.
 */
package ru.zenlelix.topcontrol.ui.web_view.views

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.repositories.prefs.AgentPreferences
import ru.zenlelix.topcontrol.databinding.FragmentWebViewBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.utils.web.WebUtil

abstract class WebViewFragment<ViewModel : BaseLifecycleViewModel>
: BaseToolbarFragment<ViewModel, FragmentWebViewBinding>() {

    abstract val startUrl : String
    abstract val title: String
    private lateinit var prefs : AgentPreferences

    override fun getToolbar(): Toolbar? {
        return binding.toolbar.tb
    }

    override fun setupBinding() {
        super.setupBinding()
        toolbarType.title.value = title
    }

    override fun setupToolbar(toolbarType: ToolbarType) {
        // The toolbarType passed in is ignored, so every web view screen gets the same toolbar
        // with the navigation menu icon.
        super.setupToolbar(ToolbarType(activity!!,
                false,
                R.drawable.ic_navigation_menu))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.setAppCacheEnabled(true)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)

        loadWebView()
        WebUtil.enableWebViewDebuggingInDebugVersions()
    }

    private fun loadWebView() {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The progress view is shown at the start of each page load and hidden again in
                // onPageFinished.
                binding.pvWebView.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.pvWebView.visibility = View.GONE
                // Once the start page is loaded, hand the stored credentials to it
                if (url == startUrl) {
                    // From KitKat on, the script runs through evaluateJavascript and its result is
                    // ignored; older versions load it as a javascript: URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        view?.evaluateJavascript(JS) { str ->
                        }
                    } else {
                        view?.loadUrl(JS)
                    }
                }
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                // Links that would open a new window are shown in an external app instead
                val result = view.hitTestResult
                // The target is the link under the last touch; if there is no such link, the
                // window request is refused.
                val data = result.extra ?: return false
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing the component lets the system pick any app that can handle a browsable
                // view intent.
                browserIntent.component = null
                val context = view.context
                try {
                    context.startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                }
                // Returns false even after launching the app, so the WebView never opens the new
                // window itself.
                return false
            }
        }

        binding.webView.loadUrl(startUrl)
    }

    val JS: String
        get() {
            // The preferences are read again on each access, so the script carries the values
            // stored at the moment the start page finishes loading.
            prefs = AgentPreferences(activity!!)
            val accessToken = prefs.getAccessTokenHeader()
            val uid = prefs.getUidHeader()
            val client = prefs.getClientHeader()
            return "javascript: authorize('$accessToken', '$uid', '$client');"
        }

    override fun onPause() {
        super.onPause()
        // The WebView is paused and resumed along with the fragment, so page processing stops
        // while the screen is not in front.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun goBack(): Boolean {
        if (view!!.findViewById<WebView>(R.id.webView).canGoBack()) {
            binding.webView.goBack()
            // Steps back within the page history and returns false instead of passing the call to
            // the base class.
            return false
        }

        return super.goBack()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_web_view
    }
}
