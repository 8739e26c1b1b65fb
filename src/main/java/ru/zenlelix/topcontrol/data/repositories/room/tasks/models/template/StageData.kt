/*
 * Holds a stage's id with an optional name and issue type id.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

data class StageData(
    var id:Int,
    var name:String? = null,
    var issueTypeId: Int? = null,
)
