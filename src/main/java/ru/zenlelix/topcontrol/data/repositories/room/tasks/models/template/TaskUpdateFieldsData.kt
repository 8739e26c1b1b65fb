/*
 * Carries task fields to update; actorId defaults to zero, and both times are strings.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

data class TaskUpdateFieldsData(
    val actorId: Int = 0,
    val startTime: String? = null,
    val reserveTime: String? = null
)
