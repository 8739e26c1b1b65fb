package ru.zenlelix.topcontrol.ui.web_view.views

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.repositories.api.ServerSettings
import ru.zenlelix.topcontrol.ui.web_view.viewmodels.WebViewViewModel

class ReestresFragment : WebViewFragment<WebViewViewModel>() {

    override val startUrl: String
        get() = ServerSettings.webPortal + "menu/registers?m=t"

    override val title: String
        get() = getString(R.string.toolbar_reestres_title)
}
