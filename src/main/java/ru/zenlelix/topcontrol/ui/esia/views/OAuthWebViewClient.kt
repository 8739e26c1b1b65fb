package ru.zenlelix.topcontrol.ui.esia.views

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import ru.zenlelix.topcontrol.ui.esia.viewmodels.EsiaViewModel

/**
 * Every finished page whose URL starts with LOGIN_URL calls onLogin with its auth_token, client_id
 * and uid query values. All three must be present, or onLogin is not called.
 */
internal class OAuthWebViewClient(private val context: Context, val viewModel: EsiaViewModel) : WebViewClient() {

    override fun onPageFinished(view: WebView,
                                url: String) {
        super.onPageFinished(view, url)
        // The login page URL carries the session data as query parameters
        if (url.startsWith(EsiaViewModel.LOGIN_URL)) {
            val uri = Uri.parse(url)
            val token = uri.getQueryParameter("auth_token")
            val clientId = uri.getQueryParameter("client_id")
            val uid = uri.getQueryParameter("uid")
            if (token != null && clientId != null && uid != null) {
                viewModel.onLogin(
                        token,
                        clientId,
                        uid
                )
            }
        }
    }
}
