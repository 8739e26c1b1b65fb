/*
 * Decides the first screen once the splash view is bound. It starts the daily-track status check,
 * then loads the saved authorization. It opens "opened_tasks" when the result is true and "login"
 * when it is false.
 */
package ru.zenlelix.topcontrol.ui.splash.viewmodels

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.splash.ISplashInteractor
import ru.zenlelix.topcontrol.toothpick.splash.SplashModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel

class SplashViewModel : BaseLifecycleViewModel() {

    @Inject protected lateinit var splashInteractor: ISplashInteractor
    var taskId = -1
    var sendAllExecutions = false

    override fun getModule() = SplashModule()

    override fun onBindFirstView() {
        super.onBindFirstView()
        // The check is started without waiting for a result, and only then does the authorization
        // load begin.
        splashInteractor.checkDailyTrackStatus()
        sub(splashInteractor.proceedLoadAuthorization()) {
            // The result is a Boolean, and true means a saved authorization was loaded.
            if (it) {
                router.newRootScreen("opened_tasks")
            } else {
                router.newRootScreen("login")
            }
        }
    }
}
