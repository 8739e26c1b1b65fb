/*
 * Toothpick module that binds application-wide services to objects built when the module is
 * constructed. Every injection from a scope that installs it gets those same instances.
 */
package ru.zenlelix.topcontrol.toothpick.common

import android.content.Context
import com.google.gson.Gson
import ru.zenlelix.topcontrol.application.CommonApplication
import ru.zenlelix.topcontrol.data.search.ISearchBuffer
import ru.zenlelix.topcontrol.data.search.SearchBuffer
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter
import ru.zenlelix.topcontrol.ui.navigation.ScreenManager
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulers
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import toothpick.config.Module

class ApplicationModule(application: CommonApplication, cicerone: Cicerone<GlobalRouter>) : Module() {
	init {
		// The application context is bound rather than an activity, so injected holders do not
		// keep a screen alive.
		bind(Context::class.java).toInstance(application.applicationContext)
		bind(Gson::class.java).toInstance(Gson())

		// Consumers depend on the abstract type, so a different scheduler set can be bound here.
		bind(RxSchedulersAbs::class.java).toInstance(RxSchedulers())

		// Holder and router come from the same Cicerone, so commands sent to the router reach
		// whatever navigator is set on the holder.
		bind(NavigatorHolder::class.java).toInstance(cicerone.navigatorHolder)
		bind(GlobalRouter::class.java).toInstance(cicerone.router)
		bind(ScreenManager::class.java).toInstance(ScreenManager())

		bind(ISearchBuffer::class.java).toInstance(SearchBuffer())
	}
}
