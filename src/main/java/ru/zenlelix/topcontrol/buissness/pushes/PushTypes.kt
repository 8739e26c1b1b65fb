package ru.zenlelix.topcontrol.buissness.pushes

/**
 * То что должно приходить с бэка пушем
 * Словарь для определения типа пуша по которому нужно будет принимать решения
 */
object PushTypes {
    /**
     * Matched against the push "type" field; the only value acted on when the notification intent
     * is built.
     */
    const val TASK_DETAIL = "execution_detail"

    const val FILTER = "filter_push"
    const val WEB_VIEW = "web_view_push"
    const val BROWSER = "browser_push"
    const val ACTION = "action_push"
    const val NORMAL = "normal"

    const val TASK_PROGRESS = "TASK_PROGRESS"
}
