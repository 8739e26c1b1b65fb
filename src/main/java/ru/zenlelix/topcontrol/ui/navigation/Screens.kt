/*
 * Collects the string keys that name screens for navigation. Keys are compared as plain strings,
 * so constants with equal values here and in ApiScreens name the same screen; GlobalNavigator, for
 * example, opens LoginActivity for LOGIN.
 */
package ru.zenlelix.topcontrol.ui.navigation

object Screens {
    const val MAIN = "MAIN"
    const val SPLASH = "SPLASH"
    const val LOGIN = "login"
    const val ADMINISTRATION = "administration"
    /**
     * Same value as ApiScreens.SELFIE, so GlobalNavigator opens SelfieActivity for either
     * constant.
     */
    const val SELFIE = "user_confirmation"
    const val CHANGE_PASSWORD = "CHANGE_PASSWORD"
    const val FILTERS = "FILTERS"
    const val PAPER_TEMPLATES = "PAPER_TEMPLATES"
    const val PAPER_TEMPLATE_CRYPTO = "PAPER_TEMPLATE_CRYPTO"
    const val ESIA = "ESIA"
    const val GALLERY = "GALLERY"
    /**
     * PROFILE and OPENED_TASKS equal their ApiScreens namesakes, so ApiScreens.isNestedScreen
     * treats both as nested, and GlobalNavigator creates fragments for them.
     */
    const val PROFILE = "profile"
    const val PROFILE_POSITION_PICK = "PROFILE_POSITION_PICK"
    const val SETTINGS = "settings"
    const val REESTRES = "registries"
    const val OPENED_TASKS = "opened_tasks"
    const val COMPLETED_TASKS = "completed_tasks"
    const val PLANNING = "task_planning"
    const val SIER = "SIER"
    const val SUPPORT_ISSUES = "SUPPORT_ISSUES"
    const val SUPPORT_CREATE_ISSUE = "CREATE_SUPPORT_ISSUE"
    const val SUPPORT_VIEW_ISSUE = "VIEW_SUPPORT_ISSUE"
    const val NOTIFICATIONS = "notifications"
    const val HELP = "help"
    const val HELP_REPORT = "HELP_REPORT"
    const val RESPONCE = "RESPONCE"
    const val TESTS = "TESTS"
    const val TASK_DETAILS = "TASK_DETAILS"
    const val TASK_PROGRESS = "TASK_PROGRESS"
    const val TASK_COMPONENTS = "TASK_COMPONENTS"
    const val TASK_COMPONENT_CHECKIN = "TASK_COMPONENT_CHECKIN"
    const val TASK_COMPONENT_FULLSCREEN_POLYGON = "TASK_COMPONENT_FULLSCREEN_POLYGON"
    const val TASK_COMPONENT_FULLSCREEN_GALLERY = "TASK_COMPONENT_FULLSCREEN_GALLERY"
    const val TASK_ISOLATED_CHAIN_COMPONENTS = "TASK_ISOLATED_CHAIN_COMPONENTS"
}
