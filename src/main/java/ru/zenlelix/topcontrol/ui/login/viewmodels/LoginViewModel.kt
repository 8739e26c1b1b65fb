/*
 * Backs the login screen by holding the login and password fields as LiveData and logging in with
 * either those fields or the demo credentials through the injected interactor. It then routes to
 * the next screen once login succeeds. interactor is set by the member injector after
 * construction, so it is not usable before injection.
 */
package ru.zenlelix.topcontrol.ui.login.viewmodels

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.zenlelix.topcontrol.buissness.login.ILoginInteractor
import ru.zenlelix.topcontrol.toothpick.login.LoginModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import toothpick.config.Module

class LoginViewModel : BaseLifecycleViewModel() {

    companion object {
        const val DEMO_LOGIN = "demo@demo.example"
        const val DEMO_PASSWORD = "<DEMO_PASSWORD>"
    }

    // The demo entry is hidden only in the inspector build
    val isDemoVisible = "demo.rtds.team" != "ru.zenlelix.topcontrol.inspector"

    @Inject
    lateinit var interactor: ILoginInteractor

    val login = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    override fun getModule(): Module = LoginModule()

    override fun onBindFirstView() {
        super.onBindFirstView()

        // Seeds both fields with empty strings on the first bind, so isValidData passes once a
        // view is bound even if nothing was typed.
        login.value = ""
        password.value = ""
    }

    private fun isValidData() = login.value != null && password.value != null

    fun onClickedLogin() {
        if (isValidData()) {
            // On success, sends any unsent track without a loading indicator, then opens
            // user_confirmation if that screen was requested; for any other or no request, MAIN
            // becomes the new root.
            sub(interactor.login(login.value!!, password.value!!, "")) {
                subNoLoadingAndAlways(interactor.sendUnsentTrack()) {}
                (screenManager.getRequestedScreenName() ?: "").let { screenName ->
                    when (screenName) {
                        "user_confirmation" -> navigateTo("user_confirmation")
                        else -> newRootScreen("MAIN")
                    }
                }
            }
        }
    }

    fun onClickedDemo() {
        // Demo login always resets the stack to MAIN and ignores any requested screen.
        sub(interactor.login(DEMO_LOGIN, DEMO_PASSWORD, "")) { router.newRootScreen("MAIN") }
    }

    fun onClickedEsia() {
        router.navigateTo("ESIA")
    }

    fun onClickedSier() {
        router.navigateTo("SIER")
    }
}
