/*
 * Shows a splash screen whose title fades in, copies a task id and a send-all flag from the
 * launching intent into the view model, and supplies a navigator that turns the "login" and
 * "opened_tasks" screen keys into intents for the login and main activities. The extras must be
 * stored in setupUi before the navigator builds the opened_tasks intent, because that intent reads
 * them back from the view model rather than from the original intent. The main activity then gets
 * one of two deeplinks, chosen by the send-all flag.
 */
package ru.zenlelix.topcontrol.ui.splash.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AlphaAnimation
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.ActivitySplashBinding
import ru.zenlelix.topcontrol.ui.common.activities.BaseDatabindingActivity
import ru.zenlelix.topcontrol.ui.login.views.LoginActivity
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import ru.zenlelix.topcontrol.ui.navigation.GlobalNavigator
import ru.zenlelix.topcontrol.ui.splash.viewmodels.SplashViewModel
import ru.terrakok.cicerone.Navigator

class SplashActivity : BaseDatabindingActivity<SplashViewModel, ActivitySplashBinding>() {
    override fun getLayoutId() = R.layout.activity_splash
    override fun handleProgress(isProgress: Boolean) {}

    companion object {
        /**
         * Used as the fade-in duration in milliseconds.
         */
        private const val TITLE_DISPLAY_LENGTH = 333
    }

    override fun setupUi() {
        super.setupUi()
        // Fades alpha from fully transparent to fully opaque.
        val animation1 = AlphaAnimation(0.0f, 1.0f)
        animation1.duration = TITLE_DISPLAY_LENGTH.toLong()
        binding.splashTextView.startAnimation(animation1)

        // Falls back to -1 when the launching intent carries no task id.
        viewModel.taskId = intent.getIntExtra("task_id_extra_key", -1)
        // A missing flag reads as false, which later selects the execution_detail deeplink.
        viewModel.sendAllExecutions = intent.getBooleanExtra("TASK_SEND_ALL_MARKED", false)
    }

    override fun getNavigator(): Navigator {
        return object : GlobalNavigator(this, getLayoutId()) {
            override fun createActivityIntent(context: Context?, screenKey: String, data: Any?): Intent? {
                // Any screen key other than these two is left to the base navigator below.
                when (screenKey) {
                    "login" -> return Intent(this@SplashActivity, LoginActivity::class.java)
                    "opened_tasks" -> {
                        val intent = Intent(this@SplashActivity, MainActivity::class.java)
                        val bundle = Bundle()
                        //Open task progress and send all marked executions
                        if (viewModel.sendAllExecutions) {
                            bundle.putString("deeplink", "TASK_PROGRESS")
                            // Inside this branch the stored value is always true.
                            bundle.putBoolean("TASK_SEND_ALL_MARKED", viewModel.sendAllExecutions)
                        } else {
                            //Open the execution details of the given task
                            bundle.putString("deeplink", "execution_detail")
                            // Can be -1 when the splash was started without a task id extra.
                            bundle.putInt("task_id_extra_key", viewModel.taskId)
                        }
                        intent.putExtras(bundle)
                        return intent
                    }
                }

                // Handles every screen key not matched above.
                return super.createActivityIntent(context, screenKey, data)
            }
        }
    }

}
