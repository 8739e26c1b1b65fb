/*
 * Hosts the login screen and supplies a navigator that maps the ESIA, SIER and MAIN screen keys to
 * their activities, leaving other keys to GlobalNavigator. Navigation commands issued by
 * LoginViewModel are resolved through this mapping. When launched for a relogin, setupUi shows a
 * token error snackbar.
 */
package ru.zenlelix.topcontrol.ui.login.views

import android.content.Context
import android.content.Intent
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.ActivityLoginBinding
import ru.zenlelix.topcontrol.ui.common.activities.BaseToolbarActivity
import ru.zenlelix.topcontrol.ui.esia.views.EsiaActivity
import ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import ru.zenlelix.topcontrol.ui.navigation.GlobalNavigator
import ru.zenlelix.topcontrol.ui.sier.SierActivity
import ru.terrakok.cicerone.Navigator

class LoginActivity : BaseToolbarActivity<LoginViewModel, ActivityLoginBinding>() {

    companion object {
        /**
         * Intent extra key read in setupUi to decide whether to show the token error.
         */
        const val IS_RELOGIN = "IS_RELOGIN"
    }

    override fun getToolbar() = binding.toolbar.tb

    override fun getNavigator(): Navigator = object : GlobalNavigator(this, getLayoutId()) {
        override fun createActivityIntent(context: Context?, screenKey: String, data: Any?): Intent? {
            return when (screenKey) {
                "ESIA" -> Intent(this@LoginActivity, EsiaActivity::class.java)
                "SIER" -> Intent(this@LoginActivity, SierActivity::class.java)
                "MAIN" -> Intent(this@LoginActivity, MainActivity::class.java)
                else -> super.createActivityIntent(context, screenKey, data)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_login

    override fun setupUi() {
        super.setupUi()
        // A missing IS_RELOGIN extra counts as false, so the snackbar appears only when the
        // launching intent set it to true.
        intent.getBooleanExtra(IS_RELOGIN, false)
                .takeIf { it }
                ?.let { showMessageSnackbar(getString(R.string.token_error)) }
    }

}
