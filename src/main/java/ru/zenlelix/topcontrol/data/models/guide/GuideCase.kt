package ru.zenlelix.topcontrol.data.models.guide

import androidx.annotation.StringRes
import ru.zenlelix.topcontrol.R

private const val OPENED_TASKS = "ru.zenlelix.topcontrol.ui.opened_tasks.views.OpenedTasksFragment"
private const val TASKS_MAP = "ru.zenlelix.topcontrol.ui.tasks_progress_list.views.TasksProgressMapFragment"
private const val PLANNING = "ru.zenlelix.topcontrol.ui.planning.views.PlanningFragment"

/**
 * A guide hint: the fragments (class names) it may show on, the screen group whose hints are shown
 * one by one in priority order, whether it is visible from the start, and its message.
 */
enum class GuideCase(
    val isVisible: Boolean,
    val availableScreens: List<String>,
    val screenGroupParent: String,
    val priority: Int,
    @StringRes val messageRes: Int
) {
    START_EXECUTION(true, listOf(OPENED_TASKS), OPENED_TASKS, 0, R.string.guide_start_execution),
    VIEW_MODE_CHANGE(true, listOf(OPENED_TASKS), OPENED_TASKS, 1, R.string.guide_view_mode_change),
    MY_LOCATION(false, listOf(TASKS_MAP), OPENED_TASKS, 2, R.string.guide_my_location),
    ZOOM_IN(false, listOf(TASKS_MAP), OPENED_TASKS, 3, R.string.guide_zoom_in),
    ZOOM_OUT(false, listOf(TASKS_MAP), OPENED_TASKS, 4, R.string.guide_zoom_out),
    UNPLANNED_TASKS_SWITCH(true, listOf(PLANNING), PLANNING, 0, R.string.guide_unplanned_tasks_switch);

    fun checkScreenNameInAvailable(screen: Class<*>): Boolean = availableScreens.contains(screen.name)
}
