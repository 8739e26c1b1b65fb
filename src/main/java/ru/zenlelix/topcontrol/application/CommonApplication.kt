/*
 * Sets up process-wide services once, in onCreate, when the app starts: logging, an RxJava error
 * handler, a VM StrictMode policy, the Toothpick dependency graph, a runtime connectivity receiver
 * and Firebase Crashlytics. The Toothpick root scope is opened under this Application instance, so
 * injections that resolve against it can run only after setupToothPick has finished.
 */
package ru.zenlelix.topcontrol.application

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.StrictMode

import androidx.multidex.MultiDexApplication

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.plugins.RxJavaPlugins

import ru.zenlelix.topcontrol.data.broadcast.NetworkChangeReceiver
import ru.zenlelix.topcontrol.data.repositories.api.ServerSettings
import ru.zenlelix.topcontrol.data.repositories.prefs.AgentPreferences
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.toothpick.common.ApplicationModule
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.toothpick.room.RoomModule
import ru.zenlelix.topcontrol.topcontrol.FactoryRegistry
import ru.zenlelix.topcontrol.topcontrol.MemberInjectorRegistry
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter
import ru.zenlelix.topcontrol.utils.getUniqueDeviceId
import ru.terrakok.cicerone.Cicerone

import toothpick.Toothpick
import toothpick.configuration.Configuration
import toothpick.registries.FactoryRegistryLocator
import toothpick.registries.MemberInjectorRegistryLocator

class CommonApplication: MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        val pref = AgentPreferences(this)
        pref.getUid()

        // A separate AgentPreferences is built here, and the email argument becomes null through
        // the safe call when no user info is stored.
        Logger.init(this, ServerSettings.loggerApi, "LOGGER_APP_ID",
            "2.5.7027", applicationContext.getUniqueDeviceId(), AgentPreferences(this).getUserInfo()?.email)

        // An empty handler discards errors that RxJava cannot deliver to a subscriber, instead of
        // passing them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler { }
        setupStrictMode()
        setupToothPick()
        registerNetworkBroadcastForNougat()

        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun registerNetworkBroadcastForNougat() {
        val changeReceiver = NetworkChangeReceiver()
        // The receiver is registered only on API 23 and above, and below that this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(changeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private fun setupToothPick() {
        // With reflection disabled, Toothpick finds factories and member injectors only through
        // the root registries set next, so both must be installed before the scope is opened.
        val configuration = Configuration.forProduction().disableReflection()

        Toothpick.setConfiguration(configuration)

        FactoryRegistryLocator.setRootRegistry(FactoryRegistry())
        MemberInjectorRegistryLocator.setRootRegistry(MemberInjectorRegistry())

        val scope = Toothpick.openScope(this)
        val cicerone = Cicerone.create(GlobalRouter())

        scope.installModules(
            ApplicationModule(this, cicerone),
            RoomModule(this)
        )
        // Classes annotated with ApplicationScope are created in this root scope.
        scope.bindScopeAnnotation(ApplicationScope::class.java)
    }

    private fun setupStrictMode() {
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .build()
        )
    }
}
