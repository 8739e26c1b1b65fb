/*
 * Holds a selected question linked to a chain and an execution, ordered by position.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

data class SelectedQuestionData(
    var id:Int,
    var selectedChainId:Int,
    var executionId:Int,
    var position:Int,
    var title:String? = null,
)
