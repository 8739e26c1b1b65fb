/*
 * Toothpick module binding IWebViewInteractor to WebViewInteractor, with instances built inside
 * the scope that installs this module.
 */
package ru.zenlelix.topcontrol.toothpick.web_view

import ru.zenlelix.topcontrol.buissness.web_view.IWebViewInteractor
import ru.zenlelix.topcontrol.buissness.web_view.WebViewInteractor
import toothpick.config.Module

class WebViewModule : Module() {
    init {
        bind(IWebViewInteractor::class.java)
                .to(WebViewInteractor::class.java)
                .instancesInScope()
    }
}
