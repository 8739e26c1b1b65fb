/*
 * View model shared by the web view screens: it adds an injected IWebViewInteractor to the base
 * lifecycle view model and supplies WebViewModule as its Toothpick module.
 */
package ru.zenlelix.topcontrol.ui.web_view.viewmodels

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.web_view.IWebViewInteractor
import ru.zenlelix.topcontrol.toothpick.web_view.WebViewModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import toothpick.config.Module

class WebViewViewModel : BaseLifecycleViewModel() {

    @Inject
    protected lateinit var interactor: IWebViewInteractor

    override fun getModule(): Module = WebViewModule()

}
