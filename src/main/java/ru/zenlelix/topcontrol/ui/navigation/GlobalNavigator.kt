/*
 * Maps screen keys to Android targets for the navigator. Activity keys become intents and fragment
 * keys become new fragments. Any other key yields null from both methods.
 */
package ru.zenlelix.topcontrol.ui.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.zenlelix.topcontrol.ui.common.cicerone.SupportAppNavigator
import ru.zenlelix.topcontrol.ui.login.views.LoginActivity
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import ru.zenlelix.topcontrol.ui.opened_tasks.views.OpenedTasksFragment
import ru.zenlelix.topcontrol.ui.profile.views.ProfileFragment
import ru.zenlelix.topcontrol.ui.selfie.views.SelfieActivity

open class GlobalNavigator(
        activity: FragmentActivity,
        containerId: Int
) : SupportAppNavigator(activity, containerId) {

    override fun createActivityIntent(context: Context?, screenKey: String, data: Any?): Intent? {
        return when (screenKey) {
            Screens.LOGIN -> Intent(context, LoginActivity::class.java).apply {
                // IS_RELOGIN is added only when data is a Boolean, so any other data leaves the
                // intent without that extra.
                if (data is Boolean) putExtra("IS_RELOGIN", data)
            }
            ApiScreens.SELFIE -> Intent(context, SelfieActivity::class.java)
            ApiScreens.ROOT -> Intent(context, MainActivity::class.java).apply {
                // data must be a non-null String, otherwise the cast throws.
                putExtra("screen", data as String)
            }
            else -> null
        }
    }


    override fun createFragment(screenKey: String, data: Any?): Fragment? {
        return when (screenKey) {
            // Each call builds a fresh fragment and ignores data.
            ApiScreens.OPENED_TASKS -> OpenedTasksFragment()
            ApiScreens.PROFILE -> ProfileFragment()
            else -> null
        }
    }

}
