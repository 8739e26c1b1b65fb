/*
 * Pairs a task dimension's entity with a chosen value; implementing Serializable lets instances
 * pass through Java serialization.
 */
package ru.zenlelix.topcontrol.data.models.tasks

import java.io.Serializable

data class TaskDimensionDataItem(
    val id: Int,
    val entityId: Int?,
    val entityName: String?,
    val type: String?,
    val entityValueId: Int?,
    val entityValueName: String?
) : Serializable
