/*
 * OkHttp interceptor that reads navigation headers from each response and stores them on the
 * shared ScreenManager. Once the stored screens are loaded from the room repository, it asks the
 * global router to apply the server's command.
 */
package ru.zenlelix.topcontrol.data.repositories.navigation

import android.content.Context

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter
import ru.zenlelix.topcontrol.ui.navigation.ScreenManager

@ApplicationScope
class NavigationInterceptor @Inject constructor(
    val roomRepository: RoomRepository,
    val router: GlobalRouter,
    val context: Context,
    val screenManager: ScreenManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val headers = response.headers()
        // For example, "SCREENS: 3, 5" gives [3, 5]. A missing header gives null, and any part
        // that is not an integer makes toInt throw out of intercept.
        val screensHeader= headers["SCREENS"]?.split(",")?.map{it.trim().toInt()}
        val screenHeader= headers["SCREEN"]?.toInt()
        // Only the exact value "true" counts, and a missing header gives false.
        val screenAllHeader = headers["SCREEN_ALL"] == "true"
        screenManager.screenAll = screenAllHeader
        screenManager.availableScreenIds = screensHeader
        screenManager.requestedScreen = screenHeader


        // The list and router command are delivered on the main thread, and intercept returns the
        // response without waiting for them.
        roomRepository.getScreens().observeOn(AndroidSchedulers.mainThread()).subscribe { list ->
            screenManager.screenList = list
            router.applyServerCommand(screenHeader, screensHeader, screenAllHeader, list)
        }

        return response
    }

}
