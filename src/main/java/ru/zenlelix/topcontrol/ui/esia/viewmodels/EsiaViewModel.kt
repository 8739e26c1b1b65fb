/*
 * Holds the ESIA sign-in logic. URL is the page the web view opens first. onLogin saves the token,
 * client id and uid through the injected interactor, then turns on ESIA mode and resets navigation
 * to the main screen.
 */
package ru.zenlelix.topcontrol.ui.esia.viewmodels

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.esia.IEsiaInteractor
import ru.zenlelix.topcontrol.data.repositories.api.ServerSettings
import ru.zenlelix.topcontrol.toothpick.esia.EsiaModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import toothpick.config.Module

class EsiaViewModel : BaseLifecycleViewModel() {

    companion object {
        /**
         * Read through a getter, so it follows the current ServerSettings.esiaPortal on each read,
         * while URL is fixed once per model.
         */
        val LOGIN_URL get() = ServerSettings.esiaPortal + "login"
    }

    @Inject
    protected lateinit var interactor: IEsiaInteractor

    val URL = ServerSettings.esiaPortal + "api/v1/auth/esia"

    override fun getModule(): Module = EsiaModule()

    fun onLogin(token: String, clientId: String, uid: String) {
        sub(interactor.saveLoginData(token, clientId, uid)) {
            screenManager.isEsiaMode = true
            router.newRootScreen("MAIN")
        }
    }
}
