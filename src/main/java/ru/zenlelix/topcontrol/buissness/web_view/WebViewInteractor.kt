/*
 * Empty IWebViewInteractor implementation created through its injectable no-argument constructor.
 */
package ru.zenlelix.topcontrol.buissness.web_view

import javax.inject.Inject

class WebViewInteractor @Inject constructor() : IWebViewInteractor {
}
