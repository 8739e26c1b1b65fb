/*
 * Gives the activity the URL of the web login page. It passes the two strings the page returns to
 * the interactor. When that call succeeds, it turns on ESIA mode in the screen manager and makes
 * "MAIN" the new root screen.
 */
package ru.zenlelix.topcontrol.ui.sier

import java.security.NoSuchAlgorithmException

import javax.inject.Inject

import org.json.JSONException

import ru.zenlelix.topcontrol.buissness.sier.ISierInteractor
import ru.zenlelix.topcontrol.data.repositories.api.ServerSettings
import ru.zenlelix.topcontrol.toothpick.sier.SierModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel

class SierViewModel : BaseLifecycleViewModel() {

    @Inject protected lateinit var interactor: ISierInteractor

    companion object {
        const val AUTH_URL = "api/v1/auth/sier"
    }

    /**
     * The URL is built once, when the view model is created. The two parts are joined with no
     * separator, so any slash between them has to come from sierBackend.
     */
    val sierAuthUrl: String = ServerSettings.sierBackend + AUTH_URL

    override fun getModule() = SierModule()

    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    fun onDataReceived(userInfo: String?, organizationInfo: String?) {
        // If either value is null, the !! throws a NullPointerException before the interactor is
        // called. The block runs with the result of the call passed to sub.
        sub(interactor.authBySier(userInfo!!, organizationInfo!!)) {
            screenManager.isEsiaMode = true
            router.newRootScreen("MAIN")
        }
    }
}
