/*
 * Web view screen that opens the administration path under ServerSettings.webPortal and shows a
 * title from a string resource in the toolbar.
 */
package ru.zenlelix.topcontrol.ui.web_view.views

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.repositories.api.ServerSettings
import ru.zenlelix.topcontrol.ui.web_view.viewmodels.WebViewViewModel

class AdministrationFragment : WebViewFragment<WebViewViewModel>() {

    override val startUrl: String
        get() = ServerSettings.webPortal + "menu/administration/?m=t"

    override val title: String
        get() = getString(R.string.toolbar_administration_title)
}
