/*
 * Links currentChainId to an optional nextChainId and condition string, ordered by position within
 * an execution.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

import java.io.Serializable

data class ChainToChainData (
    var id: Int = 0,
    var currentChainId: Int,
    var nextChainId: Int? = null,
    var conditionString:String? = null,
    var position: Int = 0,
    var executionId: Int = 0
) : Serializable
