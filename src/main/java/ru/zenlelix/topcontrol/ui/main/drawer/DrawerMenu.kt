package ru.zenlelix.topcontrol.ui.main.drawer

import ru.zenlelix.topcontrol.R

/**
 * Список кнопок бокового меню (навигационный драер)
 */
val drawerItems = listOf(
        DrawerMenuItem(R.id.menu_button_completed_tasks, "completed_tasks"),
        DrawerMenuItem(R.id.menu_button_pending_tasks, "opened_tasks"),
        DrawerMenuItem(R.id.menu_button_profile, "profile"),
        DrawerMenuItem(R.id.menu_button_exit, ""),
        DrawerMenuItem(R.id.menu_button_planning_tasks, "task_planning"),
        DrawerMenuItem(R.id.menu_button_help, "help"),
        DrawerMenuItem(R.id.menu_button_feedback, "RESPONCE"),
        DrawerMenuItem(R.id.menu_button_web_view, "registries"),
        DrawerMenuItem(R.id.menu_button_administration, "administration"),
        DrawerMenuItem(R.id.menu_button_settings, "settings"),
        DrawerMenuItem(R.id.menu_button_notifications,"notifications"))

/**
 * Кнопка дэфолтная
 */
val drawerDefaultMenuItem = DrawerMenuItem(R.id.menu_button_pending_tasks, "opened_tasks")
