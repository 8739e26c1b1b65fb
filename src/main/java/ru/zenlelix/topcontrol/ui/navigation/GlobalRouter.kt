package ru.zenlelix.topcontrol.ui.navigation

import ru.zenlelix.topcontrol.data.models.login.ScreenItem
import ru.terrakok.cicerone.Router

/**
 * Роутер глобальной навигации
 */
class GlobalRouter : Router() {

    /**
     * Последний вложенный экран, на который был выполнен переход.
     * Обновляется в [goToNestedScreen] и [goToNestedScreenFromInternalScreen].
     */
    private var currentServerScreen: String? = null

    /**
     * Находит имя экрана, запрошенного сервером, и проверяет его,
     * если оно отличается от [currentServerScreen].
     */
    fun applyServerCommand(
            screenId: Int?,
            availableScreenIds: List<Int>?,
            isScreenAll: Boolean,
            screens: List<ScreenItem>
    ) {
        // A null or unknown screenId finds no item, so the method returns without doing anything.
        val currentScreen = screens.find { it.id == screenId }?.name ?: return
        // A command for the screen already shown is a no-op. This relies on currentServerScreen
        // being kept current by the goTo methods below.
        if (currentScreen == currentServerScreen) return

        // Nested screens open inside the root screen; the others are opened by their keys.
        when (currentScreen) {
            else -> if (ApiScreens.isNestedScreen(currentScreen)) {
                goToNestedScreen(ApiScreens.ROOT, currentScreen)
            } else {
                currentServerScreen = currentScreen
                navigateTo(currentScreen)
            }
        }
    }

    fun goToNestedScreen(rootScreen: String, nestedScreen: String) {
        // Stored before replaceScreen, so a later server command naming the same screen stops at
        // the equality check.
        currentServerScreen = nestedScreen
        replaceScreen(rootScreen, nestedScreen)
    }

    fun goToNestedScreenFromInternalScreen(nestedScreen: String) {
        currentServerScreen = nestedScreen
        replaceScreen(nestedScreen)
    }

    companion object {
        const val CLOSE_TASK_ACTIVITY_REQUESTCODE = 666
    }
}
