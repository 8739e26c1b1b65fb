package ru.zenlelix.topcontrol.ui.navigation

import javax.inject.Inject
import ru.zenlelix.topcontrol.data.models.login.ScreenItem

/**
 * Хранит сведения об экранах, полученные с сервера, и проверяет доступность экранов.
 * */
class ScreenManager @Inject constructor() {

    /** Идентификатор запрошенного экрана */
    var requestedScreen: Int? = null
    var screenAll: Boolean? = null
    var availableScreenIds: List<Int>? = null
    var screenList: List<ScreenItem>? = null

    /** Разрешены ли все экраны и существует ли экран, либо данных об экранах нет */
    fun isScreenAllAndAvailable(screenName: String?) = screenAll == true && isScreenExists(screenName) || isEmpty()

    /** Существует ли экран среди всех */
    private fun isScreenExists(screenName: String?) = screenList?.any { it.name == screenName } ?: isEsiaMode


    /**[availableScreenIds] - разрешённые. */
    fun isScreenAvailable(screenName: String?): Boolean {
        // With no screen list, or a name not in it, the answer is isEsiaMode.
        val availableScreens = screenList ?: return isEsiaMode
        val screenItem = availableScreens.find { it.name == screenName } ?: return isEsiaMode

        // Example: availableScreenIds = null gives isEsiaMode, but isEmpty() is then true, so the
        // result is true.
        return (availableScreenIds?.contains(screenItem.id) ?: isEsiaMode) || isEmpty()
    }

    fun getRequestedScreenName(): String? {
        // In ESIA mode requestedScreen is ignored and opened_tasks is always returned.
        if (isEsiaMode) {
            return ApiScreens.OPENED_TASKS
        } else {

            return screenList?.find { item -> item.id == requestedScreen }?.name
        }
    }

    /**
     * True if either list is missing. The checks above then treat every screen as allowed.
     */
    private fun isEmpty() = screenList == null || availableScreenIds == null

    var isEsiaMode: Boolean = false

}
