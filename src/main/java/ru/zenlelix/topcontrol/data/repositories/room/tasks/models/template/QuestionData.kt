/*
 * Serializable question record; since every field has a default, Kotlin gives it a no-argument
 * constructor, and its ids link it to a chain, stage and execution.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

import java.io.Serializable

data class QuestionData(
    var id: Int = 0,
    var title: String? = null,
    var description: String? = null,
    var position: Int = 0,
    var chainId: Int = 0,
    var stageId: Int = 0,
    var executionId: Int = 0
) : Serializable
