package ru.zenlelix.topcontrol.ui.navigation

/** Экраны, приходящие с сервера */
object ApiScreens {

    /** Рутовый экран */
    const val ROOT = "ROOT"

    // Внешние экраны
    const val OPENED_TASKS = "opened_tasks"
    const val PROFILE = "profile"

    // Внутренние экраны
    const val SELFIE = "user_confirmation"

    /**
     * Only OPENED_TASKS and PROFILE count as nested. ROOT and SELFIE return false.
     */
    fun isNestedScreen(screen: String) = screen == OPENED_TASKS || screen == PROFILE
}
