/*
 * Holds one measure attached to a task. TaskItem searches its entityValueName, and formatedValue
 * renders it through MeasureUtils.formatAsNumber.
 */
package ru.zenlelix.topcontrol.data.models.tasks

import java.io.Serializable
import ru.zenlelix.topcontrol.utils.MeasureUtils

data class TaskMeasureDataItem(
        val id: Int,
        val entityId: Int?,
        val entityName: String?,
        val type: String?,
        val entityValueId: Int?,
        val entityValueName: String?,
        val agg: String?) : Serializable {


    val formatedValue: String
        get() {
            // A null value name yields an empty string instead of calling the formatter.
            if (entityValueName == null) return ""
            return MeasureUtils.formatAsNumber(entityValueName)
        }

}
