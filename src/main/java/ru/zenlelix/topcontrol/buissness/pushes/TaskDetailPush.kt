package ru.zenlelix.topcontrol.buissness.pushes

import com.google.gson.annotations.SerializedName

/**
 * Сюда парсится json пуша с id задачи
 */
data class TaskDetailPush(
    @SerializedName("id") val taskId: Int
)
