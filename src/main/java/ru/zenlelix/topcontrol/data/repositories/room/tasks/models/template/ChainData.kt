/*
 * Describes one chain of a stage and its display settings; position, executionId and viewType have
 * no defaults, and shuffleType defaults to DEFAULT.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

import java.io.Serializable

data class ChainData (
        var id: Int = 0,
        var name: String = "",
        var stageId: Int = 0,
        var position: Int,
        val executionId: Int,
        val viewType: String,
        var color: String? = null,
        val shuffleType: ShuffleType = ShuffleType.DEFAULT
) : Serializable
