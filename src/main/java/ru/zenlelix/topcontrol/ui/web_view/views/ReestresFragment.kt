package ru.zenlelix.topcontrol.ui.web_view.views

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.ui.web_view.viewmodels.WebViewViewModel

class ReestresFragment : WebViewFragment<WebViewViewModel>() {

    override val startUrl: String
        get() = "https://demo.example/menu/registers?m=t"

    override val title: String
        get() = getString(R.string.toolbar_reestres_title)
}
