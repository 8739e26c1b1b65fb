package ru.zenlelix.topcontrol.buissness.pushes

/**
 * Тут ключи которые передаются в интент с младшего уровня
 * (например преобразованный json в пуш с найденным по ключу значением)
 * Для обработки старшим уровнем в том же интенте
 */
object PushExtrasKeys {
    /**
     * Its value is a PushTypes name, e.g. TASK_DETAIL, paired with the id under TASK_ID_EXTRA_KEY.
     */
    const val DEEPLINK_ROUTE_NAME = "deeplink"
    const val TASK_ID_EXTRA_KEY = "task_id_extra_key"
    const val TASK_TYPE_EXTRA_KEY = "task_type_extra_key"
    const val TASK_SEND_ALL_MARKED = "TASK_SEND_ALL_MARKED"

}
